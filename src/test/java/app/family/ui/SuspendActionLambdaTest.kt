/*
 * Checks that SuspendActionLambda kind 0 runs its producer block with a scope whose value writes
 * into the given state. It also checks that the block runs inside the caller's coroutine context.
 */
package app.family.ui

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SuspendActionLambdaTest {
    @Test
    fun producerWritesStateInCallersContext() = runBlocking(CoroutineName("caller")) {
        val state = mutableStateOf<Any?>(null)
        var seen: String? = null
        // The scope's coroutineContext must carry the CoroutineName set by runBlocking, so the
        // producer does not switch to another context.
        SuspendActionLambda({ scope ->
            scope.value = "produced"
            seen = scope.coroutineContext[CoroutineName]?.name
        }, state, 0).invoke(this)
        assertEquals("produced", state.value)
        assertEquals("caller", seen)
    }
}
