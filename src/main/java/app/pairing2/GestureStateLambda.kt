package app.pairing2

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation

/**
 * Pointer callbacks of PointerInputHandler that report into its state. Kinds 3 and 5 (long press)
 * store true; kinds 4 and 6 (press) store true while pressed and false once released or cancelled.
 */
class GestureStateLambda(val state: MutableState<Any?>, val kind: Int) : Function1<Offset, Any?>,
    Function3<PressGestureScope, Offset, Continuation<Unit>, Any?> {

    override fun invoke(offset: Offset): Any? {
        state.value = true
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: PressGestureScope, offset: Offset, continuation: Continuation<Unit>): Any? {
        val press: suspend PressGestureScope.() -> Unit = {
            state.value = true
            tryAwaitRelease()
            state.value = false
        }
        return (press as Function2<PressGestureScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
    }
}

/** The double tap callback of PointerInputHandler: flips the state (kinds 11 and 12). */
class ReportLambda(val state: MutableState<Any?>, val kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        state.value = state.value != true
    }
}
