/*
 * Implements PointerInputEventHandler, so invoke is a suspending call on a PointerInputScope with
 * a Continuation. Each call builds one ReportLambda and two GestureStateLambda objects that share
 * the stored MutableState, plus a k2.d0_2. All four are passed with scope to y.x_2.c. Mode only
 * picks the variant numbers: mode 0 uses 11, 3, 4 and 3, and any other mode uses 12, 5, 6 and 4.
 */
package app.pairing2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int mode;
    public final androidx.compose.runtime.MutableState state;

    public PointerInputHandler(androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    // Both modes run the same tap detection, bound to different callback variants.
    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.coroutines.Continuation continuation) {
        switch (mode) {
            case 0:
                androidx.compose.runtime.MutableState currentState = this.state;
                ReportLambda reportLambda = new ReportLambda(currentState, 11);
                GestureStateLambda reportLambda1 = new GestureStateLambda(currentState, 3);
                GestureStateLambda reportLambda2 = new GestureStateLambda(currentState, 4);
                k2.d0_2 lambda = new k2.d0_2(3);
                Object result = y.x_2.c(scope, reportLambda, reportLambda1, reportLambda2, lambda, continuation);
                // If y.x_2.c returns the COROUTINE_SUSPENDED marker, that marker is returned so
                // the caller suspends and later resumes through continuation. Any other result is
                // replaced by Unit.
                return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.MutableState currentState2 = this.state;
                ReportLambda reportLambda3 = new ReportLambda(currentState2, 12);
                GestureStateLambda reportLambda4 = new GestureStateLambda(currentState2, 5);
                GestureStateLambda reportLambda5 = new GestureStateLambda(currentState2, 6);
                k2.d0_2 lambda2 = new k2.d0_2(4);
                Object result2 = y.x_2.c(scope, reportLambda3, reportLambda4, reportLambda5, lambda2, continuation);
                return result2 == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : kotlin.Unit.INSTANCE;
        }
    }
}
