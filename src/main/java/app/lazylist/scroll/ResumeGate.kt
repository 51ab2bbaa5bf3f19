/*
 * Suspends callers in a chain, so that each caller, once resumed, resumes the one parked before
 * it. closed is checked only on entry; when it is set, awaitCondition returns Unit at once and
 * leaves the chain untouched.
 */
package app.lazylist.scroll

import kotlin.coroutines.Continuation

class ResumeGate : c1.p_2 {
    var closed = false
    var pendingContinuation: k6.k_2? = null

    // Parks the caller as the pending continuation; once it is resumed, the caller parked before it is resumed too.
    fun awaitCondition(completion: Continuation<Any?>): Any? {
        val continuation: ResumeGateContinuation =
            if (completion is ResumeGateContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                completion.label -= Int.MIN_VALUE
                completion
            } else {
                ResumeGateContinuation(this, completion)
            }
        val result = continuation.result
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val previous: k6.k_2?
        when (continuation.label) {
            0 -> {
                h6.b0_2.G(result)
                if (closed) return Unit

                // pendingContinuation always holds the newest parked caller, and the one it
                // replaces is kept in the frame so it can be woken afterwards.
                previous = pendingContinuation
                continuation.previous = previous
                continuation.label = 1
                val gate = k6.k_2(l3.t_2.J(continuation), l6.a_2.UNDECIDED)
                pendingContinuation = gate
                // If the gate completes without suspending, control falls through and resumes
                // previous at once.
                if (gate.a() == suspended) {
                    return suspended
                }
            }
            1 -> {
                previous = continuation.previous
                h6.b0_2.G(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // With A and then B parked, resuming B resumes A next. A has no predecessor, so the chain
        // stops there.
        previous?.resumeWith(Result.success(Unit))
        return Unit
    }
}
