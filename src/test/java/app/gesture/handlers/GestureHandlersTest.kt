/*
 * Covers the SuspendActionLambda kinds that take two arguments plus a continuation, and the
 * equality contract of PredictiveBackHandlerInfo. Each lambda call gets a continuation that
 * ignores its result, so the tests check only side effects and the returned Unit. The equality
 * test compares both fields, the long and the owner, together with hashCode and a comparison
 * against another type.
 */
package app.gesture.handlers

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GestureHandlersTest {
    /**
     * A continuation with an empty context whose resume does nothing, which is enough for calls
     * that complete without suspending.
     */
    private val done = Continuation<Any?>(EmptyCoroutineContext) { }

    @Test
    fun suspendActionKinds() {
        // Kind 0 raises the flag, kind 2 runs the state's callback; the template itself stays as it was.
        val flag = Ref.BooleanRef()
        assertEquals(Unit, SuspendActionLambda(flag, null, 0).invoke(null, null, done))
        assertTrue(flag.element)
        var stopped = 0
        // The float argument 1.5f goes to kind 2, and the callback must run exactly once.
        SuspendActionLambda(n0.k3_2 { stopped++ }, null, 2).invoke(null, 1.5f, done)
        assertEquals(1, stopped)

        // Kind 1 prints the throwable it was given.
        val err = ByteArrayOutputStream()
        val saved = System.err
        System.setErr(PrintStream(err, true))
        try {
            // Constructor argument 3 selects the printing kind. System.err is swapped for a buffer
            // and restored in finally, so later tests keep the real stream.
            SuspendActionLambda(3, null).invoke(null, IllegalStateException("drag failed"), done)
        } finally {
            System.setErr(saved)
        }
        assertTrue(err.toString().contains("drag failed"))
    }

    @Test
    fun predictiveBackHandlerInfoEquality() {
        val owner = Any()
        assertEquals(PredictiveBackHandlerInfo(42L, owner), PredictiveBackHandlerInfo(42L, owner))
        assertEquals(PredictiveBackHandlerInfo(42L, owner).hashCode(), PredictiveBackHandlerInfo(42L, owner).hashCode())
        assertNotEquals(PredictiveBackHandlerInfo(42L, owner), PredictiveBackHandlerInfo(43L, owner))
        // The same id with a different owner object is not equal, so the owner takes part in
        // equality as well as the id.
        assertNotEquals(PredictiveBackHandlerInfo(42L, owner), PredictiveBackHandlerInfo(42L, Any()))
        // Comparing with a different type, here a String, returns false rather than throwing.
        assertFalse(PredictiveBackHandlerInfo(42L, owner).equals("42"))
    }
}
