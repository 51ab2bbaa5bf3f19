package androidx.camera.core.processing

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageProcessor
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import java.util.AbstractMap
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProcessingCallbacksTest {
    private val direct = Executor { it.run() }

    private fun executor() = ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())

    private class Callback : EmojiCompat.MetadataRepoLoaderCallback() {
        var failure: Throwable? = null
        override fun onLoaded(metadataRepo: MetadataRepo) {}
        override fun onFailed(throwable: Throwable?) {
            failure = throwable
        }
    }

    @Test
    fun singleTargetRunnablesReachTheirTargets() {
        val request = SurfaceRequest()
        b_2(request, 0).run()
        assertTrue(request.willNotProvide)
        val processor = DefaultSurfaceProcessor()
        b_2(processor, 1).run()
        assertTrue(processor.released)
        val node = SurfaceProcessorNode()
        b_2(node, 4).run()
        assertTrue(node.released)

        val edge = SurfaceEdge()
        j_2(edge, 0).run()
        assertTrue(edge.closed && !edge.invalidated)
        j_2(edge, 1).run()
        assertTrue(edge.invalidated)

        val surface = DeferrableSurface()
        surface.incrementUseCount()
        surface.incrementUseCount()
        l_2(surface, 1).run()
        assertEquals(1, surface.useCount)
        assertFalse(surface.closed)
        l_2(surface, 0).run()
        assertTrue(surface.closed)
        assertEquals(1, surface.useCount)

        val settable = SurfaceEdge.SettableSurface()
        settable.incrementUseCount()
        k_2(settable, 1).run()
        assertEquals(0, settable.useCount)
        k_2(settable, 0).run()
        assertTrue(settable.closed)
    }

    @Test
    fun sizesArriveAsWidthThenHeight() {
        val edge = SurfaceEdge()
        m_2(edge, 640, 480, 0).run()
        assertEquals(640 to 480, edge.width to edge.height)
        val helper = org.webrtc.SurfaceTextureHelper()
        m_2(helper, 1280, 720, 1).run()
        assertEquals(1280 to 720, helper.textureWidth to helper.textureHeight)
        val renderer = org.webrtc.SurfaceViewRenderer()
        m_2(renderer, 320, 240, 2).run()
        assertEquals(320 to 240, renderer.frameWidth to renderer.frameHeight)
    }

    @Test
    fun resolversCompleteThroughTheAdapter() {
        val range = DynamicRange(1, 10)
        val overrides = mapOf("k" to "v")
        val processor = DefaultSurfaceProcessor()
        val init = CallbackToFutureAdapter.getFuture(h_2(processor, range, overrides, 0))
        assertTrue(init.isDone)
        assertSame(range, processor.dynamicRange)
        assertSame(overrides, processor.shaderOverrides)
        val dual = DualSurfaceProcessor()
        CallbackToFutureAdapter.getFuture(h_2(dual, range, overrides, 1))
        assertSame(range, dual.dynamicRange)
        assertSame(overrides, dual.shaderOverrides)

        // The settable surface's future waits until k_2 id 2 provides it.
        val settable = SurfaceEdge.SettableSurface()
        val provided = CallbackToFutureAdapter.getFuture(n_2(settable, 0))
        assertFalse(provided.isDone)
        k_2(settable, 2).run()
        assertSame(settable, provided.get())

        // The output's close future completes when b_2 id 3 closes it.
        val output = SurfaceOutputImpl()
        val closed = CallbackToFutureAdapter.getFuture(n_2(output, 1))
        assertFalse(closed.isDone)
        b_2(output, 3).run()
        assertTrue(closed.isDone && output.closed)

        // b_2 id 2 completes the release completer.
        val released = CallbackToFutureAdapter.getFuture<Any?> { b_2(it, 2).run(); "release" }
        assertTrue(released.isDone)
    }

    @Test
    fun cameraActionsGetTheirArgumentsInOrder() {
        val ran = mutableListOf<String>()
        val processor = DefaultSurfaceProcessor()
        c_2(processor, Runnable { ran += "run" }, Runnable { ran += "fail" }, 0).run()
        processor.released = true
        c_2(processor, Runnable { ran += "run" }, Runnable { ran += "fail" }, 0).run()
        val dual = DualSurfaceProcessor()
        c_2(dual, Runnable { ran += "dual" }, Runnable { ran += "dualFail" }, 3).run()
        assertEquals(listOf("run", "fail", "dual"), ran)

        val request = object : ImageProcessor.Request {}
        val image = InternalImageProcessor { if (it === request) "response" else null }
        val response = CallbackToFutureAdapter.getFuture<Any?> { c_2(image, request, it, 1).run(); "process" }
        assertEquals("response", response.get())

        val node = SurfaceProcessorNode()
        val input = SurfaceEdge()
        c_2(node, input, AbstractMap.SimpleEntry("out", "spec"), 2).run()
        assertSame(input, node.outputs["out"])

        val source = AudioSource()
        val sourceCallback = object : AudioSource.AudioSourceCallback {}
        c_2(source, direct, sourceCallback, 4).run()
        assertSame(direct, source.callbackExecutor)
        assertSame(sourceCallback, source.callback)
        val stream = BufferedAudioStream()
        val streamCallback = object : AudioStream.AudioStreamCallback {}
        c_2(stream, streamCallback, direct, 5).run()
        assertSame(direct, stream.callbackExecutor)
        assertSame(streamCallback, stream.callback)
    }

    @Test
    fun asyncQueueStepsRunAndReport() {
        // Id 10's constructor: the runnable runs, and the semaphore is released even when it throws.
        val semaphore = Semaphore(0)
        val errors = arrayOfNulls<Throwable>(1)
        var ran = false
        c_2(Runnable { ran = true }, errors, semaphore).run()
        assertTrue(ran && semaphore.tryAcquire())
        assertNull(errors[0])
        val boom = IllegalStateException("boom")
        c_2(Runnable { throw boom }, errors, semaphore).run()
        assertTrue(semaphore.tryAcquire())
        assertSame(boom, errors[0])

        val source = TaskCompletionSource<Any?>()
        c_2(Callable { "value" }, direct, source, 11).run()
        assertEquals("value", source.task.result)
        val failing = TaskCompletionSource<Any?>()
        c_2(Callable { throw boom }, direct, failing, 11).run()
        assertSame(boom, failing.task.exception)
    }

    @Test
    fun firestoreStepsGetTheirArgumentsInOrder() {
        val events = mutableListOf<Pair<Any?, Any?>>()
        val listener = AsyncEventListener<Any?>(direct) { value, error -> events += value to error }
        val denied = FirebaseFirestoreException("denied", FirebaseFirestoreException.Code.PERMISSION_DENIED)
        c_2(listener, "snapshot", denied, 6).run()
        listener.mute()
        c_2(listener, "late", null, 6).run()
        assertEquals(listOf<Pair<Any?, Any?>>("snapshot" to denied), events)

        val client = FirestoreClient()
        val load = LoadBundleTask()
        c_2(client, BundleReader(mapOf("latest" to "query")), load, 7).run()
        assertEquals(1, load.task.result)
        val named = TaskCompletionSource<Any?>()
        c_2(client, "latest", named, 9).run()
        assertEquals("query", named.task.result)
        val written = TaskCompletionSource<Void?>()
        c_2(client, listOf("m1", "m2"), written, 8).run()
        assertTrue(written.task.isSuccessful)
        assertEquals(listOf("m1", "m2"), client.mutations)
    }

    @Test
    fun emojiLoaderFailsWithoutAProvider() {
        val callback = Callback()
        val executor = executor()
        c_2(q3.e_2(RuntimeEnvironment.getApplication()), callback, executor, 12).run()
        assertEquals("EmojiCompat font provider not available on this device.", callback.failure?.message)
        assertTrue(executor.isShutdown)
    }

    @Test
    fun emojiLoaderLoadsOnTheGivenExecutor() {
        val context = RuntimeEnvironment.getApplication()
        val app = ApplicationInfo().apply { packageName = "fonts.provider"; flags = ApplicationInfo.FLAG_SYSTEM }
        val provider = ProviderInfo().apply {
            authority = "fonts.provider.authority"; packageName = "fonts.provider"; name = "Fonts"; applicationInfo = app
        }
        val pm = shadowOf(context.packageManager)
        pm.addResolveInfoForIntent(Intent("androidx.content.action.LOAD_EMOJI_FONT"), ResolveInfo().apply { providerInfo = provider })
        @Suppress("DEPRECATION")
        pm.installPackage(PackageInfo().apply {
            packageName = "fonts.provider"; applicationInfo = app; signatures = arrayOf(Signature(byteArrayOf(1, 2)))
        })
        val callback = Callback()
        val executor = executor()
        c_2(q3.e_2(context), callback, executor, 12).run()
        // Loading goes on in the executor, which is shut down once the loader reports.
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS))
        assertTrue(executor.completedTaskCount > 0)
        // No font file is served here, so the loader itself reports the failure.
        assertEquals("provider not found", callback.failure?.message)
    }
}
