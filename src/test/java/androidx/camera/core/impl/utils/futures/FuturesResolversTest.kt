package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.ResolvableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FuturesResolversTest {
    private val scheduler = Executors.newSingleThreadScheduledExecutor()

    @After
    fun stop() {
        scheduler.shutdownNow()
    }

    @Test
    fun propagatingResolversPassResultsAndCancellation() {
        val input = ResolvableFuture.create<String>()
        val output = CallbackToFutureAdapter.getFuture(b_2(input, 0))
        input.set("done")
        assertEquals("done", output.get())

        // Id 0 cancels the input with the output; any other id leaves it running.
        val cancelled = ResolvableFuture.create<String>()
        CallbackToFutureAdapter.getFuture(b_2(cancelled, 0)).cancel(true)
        assertTrue(cancelled.isCancelled)
        val kept = ResolvableFuture.create<String>()
        val detached = CallbackToFutureAdapter.getFuture(b_2(kept, 1))
        detached.cancel(true)
        assertFalse(kept.isCancelled)

        val failing = ResolvableFuture.create<String>()
        val failed = CallbackToFutureAdapter.getFuture(b_2(failing, 7))
        failing.setException(IllegalStateException("x"))
        assertTrue(runCatching { failed.get() }.exceptionOrNull()?.cause is IllegalStateException)
    }

    @Test
    fun timeoutResolversUseDelayExecutorAndFuture() {
        val quick = ResolvableFuture.create<String>()
        val onTime = CallbackToFutureAdapter.getFuture(a_2(10_000, scheduler, quick))
        quick.set("fast")
        assertEquals("fast", onTime.get(1, TimeUnit.SECONDS))

        val slow = ResolvableFuture.create<String>()
        val late = CallbackToFutureAdapter.getFuture(a_2(20, scheduler, slow))
        val error = try {
            late.get(5, TimeUnit.SECONDS); null
        } catch (e: ExecutionException) {
            e.cause
        }
        assertTrue(error is TimeoutException)

        // c_2: past the delay the default result is given and the input is cancelled.
        val stalled = ResolvableFuture.create<String>()
        val fallback = CallbackToFutureAdapter.getFuture(c_2(20, scheduler, "default", true, stalled))
        assertEquals("default", fallback.get(5, TimeUnit.SECONDS))
        // The input is cancelled on the scheduler thread right after the result is given.
        assertTrue(runCatching { stalled.get(5, TimeUnit.SECONDS) }.exceptionOrNull() is CancellationException)
    }
}
