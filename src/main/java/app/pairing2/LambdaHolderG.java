/*
 * Holds one y0.d_2 wrapping ScreenContentLambda.scheduleCard, built once at class initialization.
 */
package app.pairing2;

public abstract class LambdaHolderG {
    public static final y0.d_2 lambda;

    static {
        lambda = new y0.d_2(-1243840682, ScreenContentLambda.scheduleCard, false);
    }
}
