package app.compose.lambdas

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioStream
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.provider.FontsContractCompat
import androidx.lifecycle.Lifecycle
import capture.CaptureView
import capture.ContentCaptureEventType
import capture.ContentCaptureTracker
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner
import emoji.FontMetadataLoader
import emoji.LoaderCallback
import metadata.EmojiMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class SwitchRunnableTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun hoverExitIsDispatchedAndABrokenStateReported() {
        val received = ArrayList<Int>()
        val target = object : View(context) {
            override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
                received += event.actionMasked
                return true
            }
        }
        val view = HoverView(target)
        view.hoverExitPending = true
        view.lastMotionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 1f, 1f, 0).apply { source = InputDevice.SOURCE_MOUSE }
        SwitchRunnable(view, 0).run()
        assertFalse(view.hoverExitPending)
        assertEquals(listOf(MotionEvent.ACTION_HOVER_EXIT), received)

        view.lastMotionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1f, 1f, 0)
        val error = runCatching { SwitchRunnable(view, 0).run() }.exceptionOrNull()
        assertEquals("The ACTION_HOVER_EXIT event was not cleared.", error?.message)
        assertEquals(1, received.size)
    }

    @Test
    fun plainTargetsRun() {
        val runs = AtomicInteger()
        SwitchRunnable({ runs.incrementAndGet() }, 1).run()
        assertEquals(1, runs.get())

        // 13: the one-shot task runs once
        val oneShot = dispatch.OneShotTask(Runnable { runs.incrementAndGet() })
        SwitchRunnable(oneShot, 13).run()
        SwitchRunnable(oneShot, 13).run()
        assertEquals(2, runs.get())

        val pending = dispatch.PendingDispatch().apply { pending.add(Runnable { runs.incrementAndGet() }) }
        SwitchRunnable(pending, 14).run()
        assertEquals(3, runs.get())
        assertTrue(pending.pending.isEmpty())

        SwitchRunnable(runtime.DeferredAction(Runnable { runs.incrementAndGet() }), 19).run()
        assertEquals(4, runs.get())

        SwitchRunnable(object : tasks.RecurringJob() { override fun execute() { runs.incrementAndGet() } }, 24).run()
        assertEquals(5, runs.get())

        // else: the host's events are delivered later on its executor
        val host = tasks.EventHost(Handler(Looper.getMainLooper())).apply { events.add("a"); events.add("b") }
        SwitchRunnable(tasks.EventSession(host), 25).run()
        assertEquals(0, host.delivered)
        idle()
        assertEquals(2, host.delivered)
    }

    @Test
    fun cameraAndStreamCallbacksReachTheirTargets() {
        val control = Camera2CameraControl().apply { options["zoom"] = 2 }
        SwitchRunnable(control, 3).run()
        assertEquals(control.options, control.sessionOptions)

        val calls = ArrayList<String>()
        SwitchRunnable(CameraStateRegistry.OnOpenAvailableListener { calls += "open" }, 4).run()
        SwitchRunnable(CameraStateRegistry.OnConfigureAvailableListener { calls += "configure" }, 5).run()
        assertEquals(listOf("open", "configure"), calls)

        var completer: CallbackToFutureAdapter.Completer<Any?>? = null
        val surfaces = CallbackToFutureAdapter.getFuture<Any?> { completer = it; "surfaces" }
        SwitchRunnable(surface.SurfaceListFuture(surfaces), 6).run()
        assertTrue(surfaces.isCancelled)

        val timed = CallbackToFutureAdapter.getFuture<Any?> { completer = it; "timed" }
        SwitchRunnable(completer!!, 7).run()
        assertTrue(runCatching { timed.get() }.exceptionOrNull()?.cause is TimeoutException)

        val processors = List(2) { DualSurfaceProcessor() }
        SwitchRunnable(processors[0], 8).run()
        SwitchRunnable(DualSurfaceProcessorNode(processors[1]), 9).run()
        assertTrue(processors.all { it.released })

        val provider = ProcessCameraProvider().apply { bound.add("preview") }
        SwitchRunnable(provider, 10).run()
        assertTrue(provider.bound.isEmpty())

        var silenced: Boolean? = null
        SwitchRunnable(object : AudioStream.AudioStreamCallback {
            override fun onSilenceStateChanged(silenced2: Boolean) { silenced = silenced2 }
        }, 11).run()
        assertEquals(true, silenced)

        // Firestore: 15 removes a listener, 16 runs one transaction attempt
        var removed = false
        SwitchRunnable(ListenerRegistration { removed = true }, 15).run()
        assertTrue(removed)
        var attempts = 0
        val runner = TransactionRunner(Runnable { attempts++ })
        SwitchRunnable(runner, 16).run()
        assertEquals(1, attempts)
        assertEquals(4, runner.attemptsRemaining)
    }

    @Test
    fun processLifecyclePausesThenStops() {
        val owner = androidx.lifecycle.k0_2()
        owner.f.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        owner.c = false
        owner.d = false
        owner.a = 1
        SwitchRunnable(owner, 12).run()
        assertEquals(Lifecycle.State.STARTED, owner.f.currentState)
        assertTrue(owner.c)
        assertFalse(owner.d)

        owner.a = 0
        SwitchRunnable(owner, 12).run()
        assertEquals(Lifecycle.State.CREATED, owner.f.currentState)
        assertTrue(owner.d)

        // a resumed activity left: nothing is dispatched
        val resumed = androidx.lifecycle.k0_2().apply { b = 1; c = false; f.handleLifecycleEvent(Lifecycle.Event.ON_RESUME) }
        SwitchRunnable(resumed, 12).run()
        assertEquals(Lifecycle.State.RESUMED, resumed.f.currentState)
    }

    @Test
    fun layoutSemanticsAndContentCaptureFollowTheComposition() {
        val show = mutableStateOf(true)
        val view = CaptureView(ComposeHost.root(ComposeHost.compose {
            Column {
                Text("kept")
                if (show.value) Text("gone later")
            }
        }))

        // 2: layout, then the semantics check sees the new tree
        val tracker = SemanticsTracker(view).apply { semanticsCheckPending = true }
        SwitchRunnable(tracker, 2).run()
        assertFalse(tracker.semanticsCheckPending)
        val before = tracker.checkedIds!!

        // 17: a first pass records the nodes, a second reports those gone since
        val capture = ContentCaptureTracker(view).apply { changeCheckPending = true; eventTime = 5 }
        SwitchRunnable(capture, 17).run()
        assertFalse(capture.changeCheckPending)
        assertTrue(capture.pendingEvents.all { it.type == ContentCaptureEventType.VIEW_APPEAR })
        capture.pendingEvents.clear()

        show.value = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        SwitchRunnable(tracker, 2).run()
        assertEquals(2, tracker.changes)
        val goneIds = before - tracker.checkedIds!!.toSet()
        assertTrue(goneIds.isNotEmpty())

        capture.changeCheckPending = true
        SwitchRunnable(capture, 17).run()
        val disappeared = capture.pendingEvents.filter { it.type == ContentCaptureEventType.VIEW_DISAPPEAR }
        assertEquals(goneIds.toSet(), disappeared.map { it.id }.toSet())
        assertTrue(disappeared.all { it.timestamp == 5L })
        assertTrue(capture.eventSignal.tryReceive().isSuccess)

        // inactive: nothing is checked and the flag stays set
        capture.active = false
        capture.changeCheckPending = true
        capture.pendingEvents.clear()
        SwitchRunnable(capture, 17).run()
        assertTrue(capture.changeCheckPending)
        assertTrue(capture.pendingEvents.isEmpty())
    }

    @Test
    fun keyboardShownHiddenAndHostedViewRemoved() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val editor = object : EditText(activity) { override fun hasWindowFocus() = true }
        val other = EditText(activity)
        parent.addView(editor)
        parent.addView(other)
        activity.setContentView(parent)
        val imm = activity.getSystemService(InputMethodManager::class.java)!!
        val ime = shadowOf(imm)

        SwitchRunnable(editor, 18).run()
        assertTrue(ime.isSoftInputVisible)
        imm.hideSoftInputFromWindow(editor.windowToken, 0)

        val access = textinput.InputMethodAccess(editor, lazy { imm }, holder.ValueHolder(compat.ImeController(null, editor)))
        val session = textinput.KeyboardInputSession(editor, access)
        // 21: the last of show/hide wins; showing is posted through case 18
        editor.requestFocus()
        listOf(textinput.KeyboardCommand.StartInput, textinput.KeyboardCommand.HideKeyboard, textinput.KeyboardCommand.ShowKeyboard)
            .forEach { session.pendingCommands.add(it) }
        SwitchRunnable(session, 21).run()
        assertEquals(0, session.pendingCommands.size)
        idle()
        assertTrue(ime.isSoftInputVisible)

        // after StopInput a queued show is ignored and the keyboard is hidden
        listOf(textinput.KeyboardCommand.StopInput, textinput.KeyboardCommand.ShowKeyboard).forEach { session.pendingCommands.add(it) }
        SwitchRunnable(session, 21).run()
        idle()
        assertFalse(ime.isSoftInputVisible)

        // another editor holds focus: the commands are dropped
        other.requestFocus()
        session.pendingCommands.add(textinput.KeyboardCommand.ShowKeyboard)
        SwitchRunnable(session, 21).run()
        idle()
        assertEquals(0, session.pendingCommands.size)
        assertFalse(ime.isSoftInputVisible)

        // 20: the hosted view leaves its parent
        SwitchRunnable(interop.HostedView(other), 20).run()
        assertNull(other.parent)
        assertEquals(1, parent.childCount)
    }

    private class Recorder : LoaderCallback {
        var loaded: EmojiMetadata? = null
        var failure: Throwable? = null
        override fun onLoaded(metadata: EmojiMetadata) { loaded = metadata }
        override fun onFailed(error: Throwable?) { failure = error }
    }

    private fun loader(recorder: Recorder?, info: FontsContractCompat.FontInfo) =
        object : FontMetadataLoader(context, null, recorder) {
            override fun retrieveFontInfo() = info
        }

    @Test
    fun emojiFontLoadingSucceedsOrFails() {
        val file = File.createTempFile("emoji", ".ttf").apply { writeBytes(ByteArray(64) { it.toByte() }); deleteOnExit() }
        val ok = Recorder()
        val okLoader = loader(ok, FontsContractCompat.FontInfo(Uri.fromFile(file), 0, 400, false, 0))
        SwitchRunnable(okLoader, 22).run()
        assertEquals(null, ok.failure)
        assertEquals(64, ok.loaded!!.data.remaining())
        assertNull(okLoader.callback)

        val failed = Recorder()
        val failedLoader = loader(failed, FontsContractCompat.FontInfo(Uri.fromFile(file), 0, 400, false, 1))
        SwitchRunnable(failedLoader, 22).run()
        assertEquals("fetchFonts result is not OK. (1)", failed.failure?.message)
        assertNull(failed.loaded)
        assertNull(failedLoader.callback)

        val missing = Recorder()
        SwitchRunnable(loader(missing, FontsContractCompat.FontInfo(Uri.fromFile(File(file.path + ".none")), 0, 400, false, 0)), 22).run()
        assertEquals("Unable to open file.", missing.failure?.message)

        // no callback left: nothing is loaded
        var asked = false
        SwitchRunnable(object : FontMetadataLoader(context, null, null) {
            override fun retrieveFontInfo(): FontsContractCompat.FontInfo { asked = true; throw IllegalStateException() }
        }, 22).run()
        assertFalse(asked)
    }

    @Test
    fun linkWatcherClosesOnlyAnUnfinishedConnection() {
        val open = tasks.Link(status.LinkStatus(false, false))
        val watcher = tasks.LinkWatcher(open, Runnable {})
        SwitchRunnable(watcher, 23).run()
        assertTrue(open.closed)
        assertNull(watcher.timeoutTask)

        val done = tasks.Link(status.LinkStatus(true, false))
        SwitchRunnable(tasks.LinkWatcher(done, null), 23).run()
        val cancelled = tasks.Link(status.LinkStatus(false, true))
        SwitchRunnable(tasks.LinkWatcher(cancelled, null), 23).run()
        assertFalse(done.closed || cancelled.closed)
    }
}
