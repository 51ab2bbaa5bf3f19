/*
 * Works as a Function2 taking a q0.r and change flags. It wraps a PasswordVisibilityIcon in y0.i.d
 * under a fixed key and hands it, together with content, to j2_2.e. The filled flag becomes the
 * icon's visible field, so filled picks the icon shape while focusedState picks its tint.
 */
package app.pairing2;

import n0.j2_2;

public final class SurfaceContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 content;
    public final boolean filled;
    public final long color;
    public final androidx.compose.runtime.MutableState focusedState;

    public SurfaceContent(kotlin.jvm.functions.Function0 content, boolean filled, long color, androidx.compose.runtime.MutableState focusedState) {
        this.content = content;
        this.filled = filled;
        this.color = color;
        this.focusedState = focusedState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        q0.r composer = (q0.r) p1;
        int changed = ((Number) p2).intValue();
        // This uses the same low-two-bits check as PasswordVisibilityIcon. When the check skips,
        // no new icon is built and j2_2.e is not called.
        if ((changed & 3) == 2 && composer.B()) {
            composer.S();
            return kotlin.Unit.INSTANCE;
        }

        // A new PasswordVisibilityIcon is made on every call, so it always uses the current
        // filled, color and focusedState.
        y0.d_2 lambda = y0.i.d(-256483810, new PasswordVisibilityIcon(filled,color,focusedState), composer);
        j2_2.e(content, null, false, null, lambda, composer, 196608, 30);
        return kotlin.Unit.INSTANCE;
    }
}
