package app.lazylist.scroll

import kotlin.coroutines.Continuation

/** The state machine of [ResumeGate.awaitCondition]: on resume it re-enters with the flag bit set. */
class ResumeGateContinuation(val gate: ResumeGate, completion: Continuation<Any?>) : m6.c_2(completion) {
    var result: Any? = null
    var label = 0
    var previous: k6.k_2? = null

    override fun invokeSuspend(obj: Any?): Any? {
        result = obj
        label = label or Int.MIN_VALUE
        return gate.awaitCondition(this)
    }
}
