/*
 * Checks that ResumeGate chains its waiters. Each await stores its continuation in
 * pendingContinuation, and resuming the last one wakes the others in reverse order of arrival.
 * Once closed, await returns without suspending.
 */
package app.lazylist.scroll

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResumeGateTest {
    /**
     * Passes the raw continuation to awaitCondition, which either suspends or returns a value so
     * the caller goes on at once.
     */
    private suspend fun ResumeGate.await() {
        suspendCoroutineUninterceptedOrReturn<Any?> { awaitCondition(it) }
    }

    @Test
    fun resumingTheLastWaiterWakesTheChain() = runBlocking {
        val gate = ResumeGate()
        val woken = mutableListOf<String>()
        val jobs = listOf("first", "second", "third").map { name ->
            launch(start = CoroutineStart.UNDISPATCHED) {
                gate.await()
                woken += name
            }
        }
        assertEquals(listOf<String>(), woken)
        // Only the third waiter's continuation is held here; the first two are woken through the
        // chain.
        gate.pendingContinuation!!.resumeWith(Result.success(Unit))
        jobs.joinAll()
        assertEquals(listOf("third", "second", "first"), woken)

        // Once closed, callers pass straight through.
        gate.closed = true
        // Clearing the field shows that a closed gate stores no new continuation.
        gate.pendingContinuation = null
        gate.await()
        assertNull(gate.pendingContinuation)
    }
}
