/*
 * Exercises small runnables and resolvers that each pick their action from an id, checking the
 * effect on camera, WebRTC, Firestore and emoji targets right after each run. Robolectric supplies
 * the Android runtime and the application context that the emoji test needs. The direct executor
 * keeps callbacks on the test thread, so each assertion sees finished work.
 */
package androidx.camera.core.processing

import androidx.camera.core.*
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.*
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
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProcessingCallbacksTest {
    /**
     * Runs each task on the calling thread before execute returns.
     */
    private val direct = Executor { it.run() }

    @Test
    fun runnablesRouteEachIdToItsTarget() {
        val request = SurfaceRequest()
        val processor = DefaultSurfaceProcessor()
        val node = SurfaceProcessorNode()
        // Ids 0, 1 and 4 of b_2 are expected to mark the request as not provided and to release
        // the processor and the node.
        b_2(request, 0).run()
        b_2(processor, 1).run()
        b_2(node, 4).run()
        assertTrue(request.willNotProvide && processor.released && node.released)

        val edge = SurfaceEdge()
        // The order matters: the first assertion requires id 0 to close the edge without
        // invalidating it, before id 1 is run.
        j_2(edge, 0).run()
        assertTrue(edge.closed && !edge.invalidated)
        j_2(edge, 1).run()
        assertTrue(edge.invalidated)

        val surface = DeferrableSurface()
        surface.incrementUseCount()
        // Id 1 undoes the one increment, bringing the use count to 0; only then is id 0 expected
        // to close the surface.
        l_2(surface, 1).run()
        assertEquals(0, surface.useCount)
        l_2(surface, 0).run()
        assertTrue(surface.closed)

        val settable = SurfaceEdge.SettableSurface()
        settable.incrementUseCount()
        k_2(settable, 1).run()
        assertEquals(0, settable.useCount)
        k_2(settable, 0).run()
        assertTrue(settable.closed)

        // m_2 applies the width and height to whichever dimensions each id's target keeps.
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
        val range = DynamicRange()
        val overrides = mapOf("k" to "v")
        val processor = DefaultSurfaceProcessor()
        val dual = DualSurfaceProcessor()
        CallbackToFutureAdapter.getFuture(h_2(processor, range, overrides, 0))
        CallbackToFutureAdapter.getFuture(h_2(dual, range, overrides, 1))
        // === checks that the very same objects were stored, not equal copies.
        assertTrue(processor.dynamicRange === range && processor.shaderOverrides === overrides)
        assertTrue(dual.dynamicRange === range && dual.shaderOverrides === overrides)

        val settable = SurfaceEdge.SettableSurface()
        val provided = CallbackToFutureAdapter.getFuture(n_2(settable, 0))
        // The provided future completes only once k_2 id 2 runs on the same settable surface.
        k_2(settable, 2).run()
        assertSame(settable, provided.get())

        val output = SurfaceOutputImpl()
        val closed = CallbackToFutureAdapter.getFuture(n_2(output, 1))
        b_2(output, 3).run()
        assertTrue(closed.isDone && output.closed)

        assertTrue(CallbackToFutureAdapter.getFuture<Any?> { b_2(it, 2).run(); "release" }.isDone)
    }

    @Test
    fun threeArgumentActionsGetTheirArgumentsInOrder() {
        val ran = mutableListOf<Any?>()
        // Only the first runnable of each pair is expected to run, so the failure runnables never
        // appear in ran.
        c_2(DefaultSurfaceProcessor(), Runnable { ran += "run" }, Runnable { ran += "fail" }, 0).run()
        c_2(DualSurfaceProcessor(), Runnable { ran += "dual" }, Runnable { ran += "dualFail" }, 3).run()
        val denied = FirebaseFirestoreException("denied", FirebaseFirestoreException.Code.PERMISSION_DENIED)
        // The listener receives both the value and the error, recorded as "snapshot denied".
        c_2(AsyncEventListener<Any?> { value, error -> ran += "$value ${error?.message}" }, "snapshot", denied, 6).run()
        // The three-argument form with no id is expected to run the runnable.
        c_2(Runnable { ran += "queued" }, arrayOfNulls<Throwable>(1), Semaphore(0)).run()
        c_2(Callable { ran += "called" }, direct, TaskCompletionSource<Any?>(), 11).run()
        val image = InternalImageProcessor { ran += "image"; "response" }
        val request = object : ImageProcessor.Request {}
        // The completer is passed in, and the image processor's response becomes the future's
        // result.
        assertEquals("response", CallbackToFutureAdapter.getFuture<Any?> { c_2(image, request, it, 1).run(); "process" }.get())
        assertEquals(listOf("run", "dual", "snapshot denied", "queued", "called", "image"), ran)

        val node = SurfaceProcessorNode()
        val input = SurfaceEdge()
        c_2(node, input, AbstractMap.SimpleEntry("out", "spec"), 2).run()
        assertSame(input, node.outputs["out"])
        val source = AudioSource()
        c_2(source, direct, object : AudioSource.AudioSourceCallback {}, 4).run()
        assertSame(direct, source.callbackExecutor)
        val stream = BufferedAudioStream()
        c_2(stream, object : AudioStream.AudioStreamCallback {}, direct, 5).run()
        assertSame(direct, stream.callbackExecutor)
        // The bundle that id 7 loads gives id 9 its named query.
        val client = FirestoreClient()
        // Id 7 loads the bundle into the client, and id 9 then reads it, so the two must run in
        // this order.
        c_2(client, BundleReader(mapOf("latest" to "query")), LoadBundleTask(), 7).run()
        val named = TaskCompletionSource<Any?>()
        c_2(client, "latest", named, 9).run()
        assertEquals("query", named.task.result)
        c_2(client, listOf("m1", "m2"), TaskCompletionSource<Void?>(), 8).run()
        assertEquals(listOf("m1", "m2"), client.mutations)
    }

    @Test
    fun emojiLoaderReportsAMissingProviderAndReleasesItsExecutor() {
        var failure: Throwable? = null
        val callback = object : EmojiCompat.MetadataRepoLoaderCallback() {
            override fun onLoaded(metadataRepo: MetadataRepo) {}
            override fun onFailed(throwable: Throwable?) {
                failure = throwable
            }
        }
        // A pool with no core threads and a maximum of one, whose shutdown the test can observe.
        val executor = ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        c_2(q3.e_2(RuntimeEnvironment.getApplication()), callback, executor, 12).run()
        // The test expects the load to fail with this message in the test environment, and the
        // executor to be shut down afterwards.
        assertEquals("EmojiCompat font provider not available on this device.", failure?.message)
        assertTrue(executor.isShutdown)
    }
}
