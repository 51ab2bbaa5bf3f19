package app.callbacks

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.gesture.handlers.BackHandlerCallbacks
import navhost.NavigatorHandle
import tracking.ItemTracker
import transition.AnimationTracker
import transition.TrackedAnimation
import androidx.core.view.ViewCompat

/**
 * What the DispatchLambda kinds return to undo what they did; the kind says what first and second
 * hold.
 */
class DisposeResult(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                // The last user removes the listeners that the first one installed.
                val holder = first as InsetsHolder
                val view = second as View
                holder.useCount--
                if (holder.useCount == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    view.removeOnAttachStateChangeListener(holder.insetsListener)
                    ViewCompat.setWindowInsetsAnimationCallback(view, null)
                }
            }
            1, 2 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as ComponentCallbacks)
            3 -> {
                // The back callback leaves its dispatcher and drops the handles it was added with.
                val callbacks = second as BackHandlerCallbacks
                callbacks.backCallback.remove()
                callbacks.onBackPressedCallback.a.toList().forEach { (it as b.w_2).cancel() }
            }
            4 -> (first as ItemTracker).items.add(second)
            5 -> {
                // A press still held is cancelled on the source.
                @Suppress("UNCHECKED_CAST")
                val pressed = first as MutableState<Any?>
                (pressed.value as PressInteraction.Press?)?.let {
                    (second as MutableInteractionSource).tryEmit(PressInteraction.Cancel(it))
                    pressed.value = null
                }
            }
            7 -> ((first as State<*>).value as Iterable<*>).forEach { (second as NavigatorHandle).onTransitionComplete(it) }
            9 -> (first as AnimationTracker).entries.remove(second as TrackedAnimation)
        }
    }
}
