/*
 * Implements Function2 for a call that takes a q0.r and an int. It forwards the two stored
 * Function0 values, the same q0.r and the result of q0.z_2.z(1) to one of two l0.a_2 functions.
 * The mode field alone chooses the target: 0 goes to h, and any other value goes to j.
 */
package app.pairing2;

public final class LayoutActionCallback implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;

    public LayoutActionCallback(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, int third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    // Re-runs the matching composable with the forced-recompose flag.
    @Override
    public final Object invoke(Object p1, Object p2) {
        q0.r composer = (q0.r) p1;
        ((Number) p2).intValue();

        switch (mode) {
            case 0: {
                int flag = q0.z_2.z(1);
                l0.a_2.h(first, second, composer, flag);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int flag = q0.z_2.z(1);
                l0.a_2.j(first, second, composer, flag);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
