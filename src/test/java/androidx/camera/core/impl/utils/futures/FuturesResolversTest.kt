/*
 * Checks the cancellation and timeout behaviour of future resolvers chosen by id, run through
 * CallbackToFutureAdapter with a single-thread scheduler that is shut down after each test.
 */
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.ResolvableFuture
import java.util.concurrent.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test

class FuturesResolversTest {
    private val scheduler = Executors.newSingleThreadScheduledExecutor()

    @After
    fun stop() {
        scheduler.shutdownNow()
    }

    @Test
    fun onlyIdZeroCancelsTheInputWithTheOutput() {
        val cancelled = ResolvableFuture.create<String>()
        // Cancelling the adapter's future must cancel the input only for id 0; with id 1 the input
        // stays live.
        CallbackToFutureAdapter.getFuture(b_2(cancelled, 0)).cancel(true)
        assertTrue(cancelled.isCancelled)
        val kept = ResolvableFuture.create<String>()
        CallbackToFutureAdapter.getFuture(b_2(kept, 1)).cancel(true)
        assertFalse(kept.isCancelled)
    }

    @Test
    fun timeoutResolversUseDelayExecutorAndFuture() {
        val late = CallbackToFutureAdapter.getFuture(a_2(20, scheduler, ResolvableFuture.create<String>()))
        // The timeout surfaces as the cause of the exception that get throws, which runCatching
        // captures.
        assertTrue(runCatching { late.get(5, TimeUnit.SECONDS) }.exceptionOrNull()?.cause is TimeoutException)
        // c_2 gives the default result past the delay.
        val fallback = CallbackToFutureAdapter.getFuture(c_2(20, scheduler, "default", true, ResolvableFuture.create<String>()))
        assertEquals("default", fallback.get(5, TimeUnit.SECONDS))
    }
}
