/*
 * Holds two y0.d_2 values built once at class initialization, each from a fixed int key, a screen
 * value and false.
 */
package app.pairing2;

public abstract class LambdaHolderA {
    public static final y0.d_2 primaryLambda;
    public static final y0.d_2 secondaryLambda;

    static {
        primaryLambda = new y0.d_2(2078178113, ScreenContentLambda.backIconDark, false);

        secondaryLambda = new y0.d_2(-526406644, OnboardingButtons.Companion.getSCORE_ITEM(), false);
    }
}
