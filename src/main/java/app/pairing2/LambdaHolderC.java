package app.pairing2;

/**
 * Five holders created once at class initialization, one per ScreenContentLambda entry, in the
 * order the fields are declared.
 */
public abstract class LambdaHolderC {
    public static final y0.d_2 firstLambda;
    public static final y0.d_2 secondLambda;
    public static final y0.d_2 thirdLambda;
    public static final y0.d_2 fourthLambda;
    public static final y0.d_2 fifthLambda;

    static {
        ScreenContentLambda lambda1 = ScreenContentLambda.backIconTop;
        firstLambda = new y0.d_2(1541395321, lambda1, false);

        ScreenContentLambda lambda2 = ScreenContentLambda.moreIcon;
        secondLambda = new y0.d_2(-278467038, lambda2, false);

        ScreenContentLambda lambda3 = ScreenContentLambda.volumeIcon;
        thirdLambda = new y0.d_2(19272779, lambda3, false);

        ScreenContentLambda lambda4 = ScreenContentLambda.recordIcon;
        fourthLambda = new y0.d_2(30786868, lambda4, false);

        ScreenContentLambda lambda5 = ScreenContentLambda.pairingStepsPanel;
        fifthLambda = new y0.d_2(125833324, lambda5, false);
    }
}
