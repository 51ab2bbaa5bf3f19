// Stands in for CameraX's androidx.camera.core.impl.utils.futures.Futures (a device: not served);
// hands results on through the real CallbackToFutureAdapter.Completer.
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object Futures {
    private fun copy(future: ListenableFuture<*>, completer: CallbackToFutureAdapter.Completer<Any?>) {
        try {
            completer.set(future.get())
        } catch (e: ExecutionException) {
            completer.setException(e.cause ?: e)
        } catch (e: CancellationException) {
            completer.setCancelled()
        }
    }

    /** Completes the completer with the future's outcome; cancelling the output leaves the input running. */
    @JvmStatic
    fun c(future: ListenableFuture<*>, completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        future.addListener({ copy(future, completer) }, Runnable::run)
        return "nonCancellationPropagating[$future]"
    }

    /** Like [c], and cancelling the output cancels the input too. */
    @JvmStatic
    fun f(future: ListenableFuture<*>, completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        c(future, completer)
        completer.addCancellationListener({ future.cancel(true) }, Runnable::run)
        return "propagating[$future]"
    }

    /** Like [c], failing with a TimeoutException ([g]) when the future is not done after delay ms. */
    @JvmStatic
    fun d(future: ListenableFuture<*>, executor: ScheduledExecutorService, delay: Long,
          completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        c(future, completer)
        val timeout = executor.schedule({ g(completer) }, delay, TimeUnit.MILLISECONDS)
        future.addListener({ timeout.cancel(true) }, Runnable::run)
        return "TimeoutFuture[$future]"
    }

    /** Like [c]; after delay ms without an outcome, completes with result and cancels the future. */
    @JvmStatic
    fun a(future: ListenableFuture<*>, executor: ScheduledExecutorService, result: Any?,
          mayInterruptIfRunning: Boolean, delay: Long, completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        c(future, completer)
        val timeout = executor.schedule({
            completer.set(result)
            future.cancel(mayInterruptIfRunning)
        }, delay, TimeUnit.MILLISECONDS)
        future.addListener({ timeout.cancel(true) }, Runnable::run)
        return "TimeoutFuture[$future]"
    }

    /** Fails the completer: its future did not respond in time. */
    @JvmStatic
    fun g(completer: CallbackToFutureAdapter.Completer<*>) {
        completer.setException(TimeoutException("Future didn't respond in time"))
    }
}
