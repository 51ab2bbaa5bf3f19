// Stands in for Firestore's internal com.google.firebase.firestore.util (a server: not served).
package com.google.firebase.firestore.util

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore

/** Firestore's work queue; only the steps the callers run. */
class AsyncQueue {
    companion object {
        /** Runs the runnable, keeps what it throws in errors[0], and always releases the semaphore. */
        @JvmStatic
        fun b(runnable: Runnable, errors: Array<Throwable?>, semaphore: Semaphore) {
            try {
                runnable.run()
            } catch (t: Throwable) {
                errors[0] = t
            } finally {
                semaphore.release()
            }
        }

        /** Calls the callable on the executor and completes the task with its result or exception. */
        @JvmStatic
        fun c(callable: Callable<*>, executor: Executor, source: TaskCompletionSource<Any?>) {
            executor.execute {
                try {
                    source.setResult(callable.call())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
        }
    }
}
