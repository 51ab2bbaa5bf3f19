/*
 * Works as a Function2 taking a q0.r and change flags, and passes either text or a vector on with
 * a chosen color. Kind 0 treats value as a String and calls k4_2.b. Any other kind treats value as
 * an ImageVector and calls n0.z0_2.a. The caller must match kind to the type of value.
 */
package app.pairing2;

import n0.k4_2;

public final class TextOrIconContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;
    public final long tint;
    public final androidx.compose.runtime.MutableState focusedState;

    public TextOrIconContent(Object value, long tint, androidx.compose.runtime.MutableState focusedState, int kind) {
        this.kind = kind;
        this.value = value;
        this.tint = tint;
        this.focusedState = focusedState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        q0.r composer = (q0.r) p1;
        int changed = ((Number) p2).intValue();
        if ((changed & 3) == 2 && composer.B()) {
            composer.S();
            return kotlin.Unit.INSTANCE;
        }

        switch (kind) {
            case 0: {
                // With kind 0, value must be a String, or this cast throws ClassCastException.
                String text = (String) value;
                // focusedState must hold a Boolean; when it is false, both branches use j1.q.d
                // instead of tint.
                boolean focused = ((Boolean) focusedState.getValue()).booleanValue();
                long textColor = focused ? tint : j1.q.d;
                k4_2.b(text, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                break;
            }
            default: {
                androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) value;
                boolean focused = ((Boolean) focusedState.getValue()).booleanValue();
                long tintColor = focused ? tint : j1.q.d;
                n0.z0_2.a(48, 4, tintColor, null, null, icon, composer);
                // This branch returns directly, while case 0 breaks out to the shared return
                // below. Both paths yield Unit.
                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
