/*
 * Holds three y0.d_2 values built once at class initialization. Two wrap ScreenContentLambda
 * members, and the third wraps whatever OnboardingButtons.Companion.getSAVE_BUTTON() returns at
 * that moment.
 */
package app.pairing2;

public abstract class LambdaHolderF {
    public static final y0.d_2 firstLambda;
    public static final y0.d_2 secondLambda;
    public static final y0.d_2 thirdLambda;

    static {
        firstLambda = new y0.d_2(-776806877, ScreenContentLambda.backIconZone, false);

        secondLambda = new y0.d_2(-1264401520, ScreenContentLambda.zoneNameField, false);

        thirdLambda = new y0.d_2(1802564016, OnboardingButtons.Companion.getSAVE_BUTTON(), false);
    }
}
