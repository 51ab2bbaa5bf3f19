/*
 * Tests SwitchRunnable case by case. Each test builds the target object that a case number
 * expects, runs it once through the helper and checks the effect on that target: dispatched
 * events, run counts, cancelled or failed futures, lifecycle states, semantics and content capture
 * events, keyboard visibility, emoji metadata loading and link closing. Where a case posts work,
 * the test idles the main looper before it checks.
 */
package app.compose.lambdas

import android.net.Uri
import android.os.*
import android.view.*
import android.view.inputmethod.InputMethodManager
import android.widget.*
import androidx.activity.ComponentActivity
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.processing.concurrent.*
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioStream
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.lifecycle.Lifecycle
import capture.*
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner
import emoji.*
import metadata.EmojiMetadata
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.TimeoutException
import textinput.KeyboardCommand.*

@RunWith(RobolectricTestRunner::class)
class SwitchRunnableTest {
    // A getter, so each use reads the current Robolectric application.
    private val context get() = RuntimeEnvironment.getApplication()

    // Each call builds a new SwitchRunnable and runs it at once, on the test thread.
    private fun run(target: Any, case: Int) = SwitchRunnable(target, case).run()

    @Test
    fun hoverExitIsDispatchedAndABrokenStateReported() {
        val received = ArrayList<Int>()
        val view = HoverView(object : View(context) {
            override fun dispatchGenericMotionEvent(event: MotionEvent) = received.add(event.actionMasked)
        })
        // A pending flag together with a mouse-source HOVER_EXIT as the last event makes case 0
        // dispatch that event to the wrapped view and clear the flag.
        view.hoverExitPending = true
        view.lastMotionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 1f, 1f, 0).apply { source = InputDevice.SOURCE_MOUSE }
        run(view, 0)
        assertFalse(view.hoverExitPending)
        assertEquals(listOf(MotionEvent.ACTION_HOVER_EXIT), received)
        // With the flag already cleared and a HOVER_MOVE as the last event, case 0 throws the
        // message checked below and dispatches nothing further.
        view.lastMotionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1f, 1f, 0)
        assertEquals("The ACTION_HOVER_EXIT event was not cleared.", runCatching { run(view, 0) }.exceptionOrNull()?.message)
        assertEquals(1, received.size)
    }

    @Test
    fun plainTargetsRun() {
        var runs = 0
        val count = Runnable { runs++ }
        // Case 1 runs a plain function, so runs becomes 1.
        run({ runs++ }, 1)
        val oneShot = dispatch.OneShotTask(count)
        run(oneShot, 13)
        // Running the one-shot task a second time must not run count again, so the two calls add
        // only 1.
        run(oneShot, 13)
        val pending = dispatch.PendingDispatch().apply { pending.add(count) }
        run(pending, 14)
        assertTrue(pending.pending.isEmpty())
        // After case 14 drains the pending list (runs 3), case 19 adds 4 and the recurring job in
        // case 24 adds 5.
        run(runtime.DeferredAction(count), 19)
        run(object : tasks.RecurringJob() { override fun execute() { runs++ } }, 24)
        assertEquals(5, runs)
        var removed = false
        run(ListenerRegistration { removed = true }, 15)
        assertTrue(removed)
        val runner = TransactionRunner(count)
        run(runner, 16)
        // Case 16 runs the transaction body once, giving 6 runs, and leaves attemptsRemaining at
        // 4.
        assertEquals(6 to 4, runs to runner.attemptsRemaining)
        val host = tasks.EventHost(Handler(Looper.getMainLooper())).apply { events.add("a"); events.add("b") }
        run(tasks.EventSession(host), 25)
        // Case 25 only posts delivery to the host's handler, so nothing arrives until the looper
        // idles, and then both events arrive.
        assertEquals(0, host.delivered)
        idle()
        assertEquals(2, host.delivered)
    }

    @Test
    fun cameraAndStreamCallbacksReachTheirTargets() {
        val control = Camera2CameraControl().apply { options["zoom"] = 2 }
        run(control, 3)
        // Case 3 copies the pending options into the session options.
        assertEquals(control.options, control.sessionOptions)
        val calls = ArrayList<String>()
        run(CameraStateRegistry.OnOpenAvailableListener { calls += "open" }, 4)
        run(CameraStateRegistry.OnConfigureAvailableListener { calls += "configure" }, 5)
        // Cases 4 and 5 call their listener directly, in the order run.
        assertEquals(listOf("open", "configure"), calls)
        var completer: CallbackToFutureAdapter.Completer<Any?>? = null
        val surfaces = CallbackToFutureAdapter.getFuture<Any?> { "surfaces" }
        // Case 6 cancels the future it wraps.
        run(surface.SurfaceListFuture(surfaces), 6)
        assertTrue(surfaces.isCancelled)
        val timed = CallbackToFutureAdapter.getFuture<Any?> { completer = it; "timed" }
        run(completer!!, 7)
        // Case 7 fails the completer's future, so get throws with a TimeoutException as its cause.
        assertTrue(runCatching { timed.get() }.exceptionOrNull()?.cause is TimeoutException)
        val processors = List(2) { DualSurfaceProcessor() }
        run(processors[0], 8)
        // Case 8 releases a processor directly and case 9 releases it through its node, so both
        // end released.
        run(DualSurfaceProcessorNode(processors[1]), 9)
        assertTrue(processors.all { it.released })
        val provider = ProcessCameraProvider().apply { bound.add("preview") }
        // Case 10 empties the provider's bound list.
        run(provider, 10)
        assertTrue(provider.bound.isEmpty())
        var silenced: Boolean? = null
        run(object : AudioStream.AudioStreamCallback {
            override fun onSilenceStateChanged(silenced2: Boolean) { silenced = silenced2 }
        }, 11)
        // Case 11 calls onSilenceStateChanged with true.
        assertEquals(true, silenced)
    }

    @Test
    fun processLifecyclePausesThenStops() {
        // The owner starts in RESUMED with c and d false and a set to 1.
        val owner = androidx.lifecycle.k0_2().apply { f.handleLifecycleEvent(Lifecycle.Event.ON_RESUME); c = false; d = false; a = 1 }
        run(owner, 12)
        // With a at 1, case 12 moves RESUMED to STARTED and sets c but not d.
        assertEquals(Lifecycle.State.STARTED, owner.f.currentState)
        assertTrue(owner.c && !owner.d)
        owner.a = 0
        // With a at 0, the same case goes on to CREATED and sets d.
        run(owner, 12)
        assertEquals(Lifecycle.State.CREATED, owner.f.currentState)
        assertTrue(owner.d)
        val resumed = androidx.lifecycle.k0_2().apply { b = 1; c = false; f.handleLifecycleEvent(Lifecycle.Event.ON_RESUME) }
        // With b at 1, case 12 leaves the owner in RESUMED.
        run(resumed, 12)
        assertEquals(Lifecycle.State.RESUMED, resumed.f.currentState)
    }

    @Test
    fun layoutSemanticsAndContentCaptureFollowTheComposition() {
        val show = mutableStateOf(true)
        val view = CaptureView(root(compose {
            Column {
                Text("kept")
                if (show.value) Text("gone later") else Text("late")
            }
        }))
        val tracker = SemanticsTracker(view).apply { semanticsCheckPending = true }
        // Case 2 clears the pending flag and records the ids of the current semantics nodes in
        // checkedIds.
        run(tracker, 2)
        assertFalse(tracker.semanticsCheckPending)
        val before = tracker.checkedIds!!
        val capture = ContentCaptureTracker(view).apply { changeCheckPending = true; eventTime = 5 }
        // On the first check every node is new, so only VIEW_APPEAR events are queued.
        run(capture, 17)
        assertFalse(capture.changeCheckPending)
        assertTrue(capture.pendingEvents.all { it.type == ContentCaptureEventType.VIEW_APPEAR })
        capture.pendingEvents.clear()
        show.value = false
        // Changing show swaps the second Text; the advanced clock lets the recomposition and
        // layout run before the next checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        run(tracker, 2)
        val goneIds = before - tracker.checkedIds!!.toSet()
        assertTrue(goneIds.isNotEmpty())
        capture.changeCheckPending = true
        run(capture, 17)
        val disappeared = capture.pendingEvents.filter { it.type == ContentCaptureEventType.VIEW_DISAPPEAR }
        // The ids that left checkedIds must be exactly the ones reported as VIEW_DISAPPEAR.
        assertEquals(goneIds.toSet(), disappeared.map { it.id }.toSet())
        val appeared = capture.pendingEvents.filter { it.type == ContentCaptureEventType.VIEW_APPEAR }.map { it.id }
        assertTrue(appeared.isNotEmpty())
        // The ids added to checkedIds must be exactly the ones reported as VIEW_APPEAR.
        assertEquals((tracker.checkedIds!! - before.toSet()).toSet(), appeared.toSet())
        // Events take their timestamp from eventTime, which was set to 5.
        assertTrue(disappeared.all { it.timestamp == 5L })
        // A round with changes also sends a signal on eventSignal.
        assertTrue(capture.eventSignal.tryReceive().isSuccess)
        capture.active = false
        capture.changeCheckPending = true
        capture.pendingEvents.clear()
        run(capture, 17)
        // While inactive, case 17 leaves the pending flag set and queues no events.
        assertTrue(capture.changeCheckPending && capture.pendingEvents.isEmpty())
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
        // Case 18 shows the soft keyboard for a view whose window has focus.
        run(editor, 18)
        assertTrue(ime.isSoftInputVisible)
        imm.hideSoftInputFromWindow(editor.windowToken, 0)
        val access = textinput.InputMethodAccess(editor, lazy { imm }, holder.ValueHolder(compat.ImeController(null, editor)))
        val session = textinput.KeyboardInputSession(editor, access)
        // Each batch of commands is drained in one case 21 run; the idle lets any IME calls it
        // posts finish before visibility is checked.
        fun commands(vararg commands: textinput.KeyboardCommand) {
            commands.forEach { session.pendingCommands.add(it) }
            run(session, 21)
            idle()
            assertEquals(0, session.pendingCommands.size)
        }
        editor.requestFocus()
        // Within one batch the commands apply in order, so a ShowKeyboard after HideKeyboard
        // leaves the keyboard visible.
        commands(StartInput, HideKeyboard, ShowKeyboard)
        assertTrue(ime.isSoftInputVisible)
        // After StopInput, a ShowKeyboard in the same batch leaves the keyboard hidden.
        commands(StopInput, ShowKeyboard)
        assertFalse(ime.isSoftInputVisible)
        other.requestFocus()
        // With focus moved to another view, ShowKeyboard leaves the keyboard hidden.
        commands(ShowKeyboard)
        assertFalse(ime.isSoftInputVisible)
        // Case 20 removes the hosted view from its parent, leaving one child.
        run(interop.HostedView(other), 20)
        assertNull(other.parent)
        assertEquals(1, parent.childCount)
    }

    // Keeps the metadata or error from the loader's last callback.
    private class Recorder : LoaderCallback {
        var loaded: EmojiMetadata? = null
        var failure: Throwable? = null
        override fun onLoaded(metadata: EmojiMetadata) { loaded = metadata }
        override fun onFailed(error: Throwable?) { failure = error }
    }

    @Test
    fun emojiFontLoadingSucceedsOrFails() {
        fun file(bytes: ByteArray) = File.createTempFile("emoji", ".ttf").apply { writeBytes(bytes); deleteOnExit() }
        // A font of one table, "meta", holding one map, "Emji": an empty metadata list (zeros).
        val file = file(ByteBuffer.allocate(64).putShort(4, 1).putInt(12, 0x6D657461).putInt(20, 28)
            .putInt(40, 1).putInt(44, 0x456D6A69).putInt(48, 28).array())
        // Overrides font lookup to point at path with the given result code, and checks that case
        // 22 clears the loader's callback whatever the outcome.
        fun load(path: String, resultCode: Int) = Recorder().also { recorder ->
            val loader = object : FontMetadataLoader(context, null, recorder) {
                override fun retrieveFontInfo() = FontInfo(Uri.fromFile(File(path)), 0, 400, false, resultCode)
            }
            run(loader, 22)
            assertNull(loader.callback)
        }
        val ok = load(file.path, 0)
        assertEquals(null, ok.failure)
        assertEquals(0, ok.loaded!!.data.listLength())
        // A file of zero bytes cannot be read as a font, so loading fails with "Cannot read
        // metadata." and nothing is loaded.
        val noFont = load(file(ByteArray(200)).path, 0)
        assertEquals("Cannot read metadata.", noFont.failure?.message)
        assertNull(noFont.loaded)
        // A non-zero result code fails the load, and the message carries the code.
        val failed = load(file.path, 1)
        assertEquals("fetchFonts result is not OK. (1)", failed.failure?.message)
        assertNull(failed.loaded)
        assertEquals("Unable to open file.", load(file.path + ".none", 0).failure?.message)
        var asked = false
        // With a null callback, case 22 returns before it asks for font info.
        run(object : FontMetadataLoader(context, null, null) {
            override fun retrieveFontInfo(): FontInfo { asked = true; throw IllegalStateException() }
        }, 22)
        assertFalse(asked)
    }

    @Test
    fun linkWatcherClosesOnlyAnUnfinishedConnection() {
        val open = tasks.Link(status.LinkStatus(false, false))
        val watcher = tasks.LinkWatcher(open, Runnable {})
        // A link whose status was built with false, false is closed by case 23, which also clears
        // the watcher's timeout task.
        run(watcher, 23)
        assertTrue(open.closed)
        assertNull(watcher.timeoutTask)
        val done = tasks.Link(status.LinkStatus(true, false))
        // A link built with true, false is left open.
        run(tasks.LinkWatcher(done, null), 23)
        assertFalse(done.closed)
    }
}
