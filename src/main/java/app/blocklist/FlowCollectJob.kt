package app.blocklist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlowCollectJob(
    private val scope: CoroutineScope,
    private val flowState: q0.c1_2<z.k_2?>,
    private val holder: z.i?
) {
    /**
     * Collection is launched first so it runs during the gesture. The selection job is launched
     * only after c() returns.
     */
    suspend operator fun invoke(gestureScope: y.n0_2, amount: i1.b_2) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = g0.g1_2(flowState, amount.a, holder, null, 0) as suspend CoroutineScope.() -> Unit)
        // Waits until the gesture ends; true when it finished normally
        val enabled = gestureScope.c()
        // The gesture result picks which of the two events kind 0 sends.
        scope.launch { BlockListSyncJob(flowState, enabled, holder, 0)(this) }
    }
}
