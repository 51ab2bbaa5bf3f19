/*
 * Holds one y0.d_2 wrapping ScreenContentLambda.bindingCodeField, built at class initialization.
 */
package app.pairing2;

public abstract class LambdaHolderE {
    public static final y0.d_2 lambda;

    static {
        lambda = new y0.d_2(-682934952, ScreenContentLambda.bindingCodeField, false);
    }
}
