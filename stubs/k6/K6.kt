// Stands in for Kotlin's SafeContinuation (k_2): resumes its delegate once, or hands the result to a() when resumed first.
package k6

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class k_2(private val delegate: Continuation<Any?>, initial: Any?) : Continuation<Any?> {
    private val state = AtomicReference(initial)
    private val resumed = Any()

    override val context: CoroutineContext get() = delegate.context

    override fun resumeWith(result: Result<Any?>) {
        while (true) {
            val current = state.get()
            if (current === l6.a_2.UNDECIDED) {
                if (state.compareAndSet(current, result)) return
            } else if (current === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                if (state.compareAndSet(current, resumed)) {
                    delegate.resumeWith(result)
                    return
                }
            } else {
                throw IllegalStateException("Already resumed")
            }
        }
    }

    /** getOrThrow: the result if resumed already, else the suspension marker. */
    fun a(): Any? {
        if (state.get() === l6.a_2.UNDECIDED && state.compareAndSet(l6.a_2.UNDECIDED, kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED)) {
            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        }
        val current = state.get()
        if (current === resumed) return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        @Suppress("UNCHECKED_CAST")
        return (current as Result<Any?>).getOrThrow()
    }
}
