package app.pairing2;

/**
 * Back icon, zone name field and save button content, each created once at class initialization.
 */
public abstract class LambdaHolderF {
    public static final y0.d_2 firstLambda;
    public static final y0.d_2 secondLambda;
    public static final y0.d_2 thirdLambda;

    static {
        ScreenContentLambda lambda0 = ScreenContentLambda.backIconZone;
        firstLambda = new y0.d_2(-776806877, lambda0, false);

        ScreenContentLambda lambda1 = ScreenContentLambda.zoneNameField;
        secondLambda = new y0.d_2(-1264401520, lambda1, false);

        OnboardingButtons lambda2 = OnboardingButtons.Companion.getSAVE_BUTTON();
        thirdLambda = new y0.d_2(1802564016, lambda2, false);
    }
}
