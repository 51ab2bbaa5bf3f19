/*
 * A three-argument function whose kind selects one body: set a shared BooleanRef to true, print a
 * Throwable's stack trace, or invoke the j callback of a k3_2. Each invoke builds a fresh instance
 * bound to the continuation in p3, runs its invokeSuspend once with Unit, and returns Unit
 * whatever that yields. p1 is never read.
 */
package app.gesture.handlers

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import n0.k3_2

class SuspendActionLambda : m6.i, Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    var payload: Any? = null

    /**
     * This constructor always yields kind 1 with no payload. The payload is filled in later from
     * p2, which must be a Throwable by the time invokeSuspend runs.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        kind = 1
    }

    constructor(payload: Any?, completion: Continuation<Any?>?, kind: Int) : super(3, completion) {
        this.kind = kind
        this.payload = payload
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val continuation = p3 as Continuation<Any?>
                val action = SuspendActionLambda(payload as Ref.BooleanRef, continuation, 0)
                action.invokeSuspend(Unit)
                Unit
            }
            1 -> {
                val continuation = p3 as Continuation<Any?>
                val action = SuspendActionLambda(3, continuation)
                // The printed Throwable is therefore the second call argument, not this instance's
                // own payload.
                action.payload = p2
                action.invokeSuspend(Unit)
                Unit
            }
            else -> {
                val continuation = p3 as Continuation<Any?>
                val action = SuspendActionLambda(payload as k3_2, continuation, 2)
                action.invokeSuspend(Unit)
                Unit
            }
        }
    }

    override fun invokeSuspend(obj: Any?): Any? {
        when (kind) {
            0 -> {
                h6.b0_2.G(obj)
                (payload as Ref.BooleanRef).element = true
            }
            1 -> {
                h6.b0_2.G(obj)
                (payload as Throwable).printStackTrace()
            }
            else -> {
                h6.b0_2.G(obj)
                val state = payload as k3_2
                state.j.invoke()
            }
        }
        return Unit
    }
}
