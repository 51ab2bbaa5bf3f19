package app.blocklist

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.PressGestureScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlowCollectJob(
    private val scope: CoroutineScope,
    private val pressState: MutableState<PressInteraction.Press?>,
    private val interactionSource: MutableInteractionSource?
) {
    /**
     * The press job is launched first, so the press is sent during the gesture. The release job is
     * launched only after tryAwaitRelease() returns.
     */
    suspend operator fun invoke(gestureScope: PressGestureScope, offset: i1.b_2) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = g0.g1_2(pressState, offset.a, interactionSource, null, 0) as suspend CoroutineScope.() -> Unit)
        // Waits until the gesture ends; true when it finished normally
        val released = gestureScope.tryAwaitRelease()
        // The gesture result picks which of the two events kind 0 sends.
        scope.launch { BlockListSyncJob(pressState, released, interactionSource, 0)(this) }
    }
}
