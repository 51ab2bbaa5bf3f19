package app.family.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] with a producer scope that writes into [state],
 * using the coroutine context of the launching scope.
 */
class SuspendActionLambda(
    val block: suspend (StateProducerScope) -> Unit,
    val state: MutableState<Any?>,
    val paddingValues: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * block runs directly in the caller's coroutine and inherits its context. invoke returns only
     * when block completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (paddingValues) {
            // Every value of paddingValues results in the same call.
            0 -> block(StateProducerScope(state, scope.coroutineContext))
            else -> block(StateProducerScope(state, scope.coroutineContext))
        }
    }
}
