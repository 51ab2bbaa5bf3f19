/*
 * Holds five y0.d_2 values built once at class initialization. Each pairs its own fixed int key
 * with one ScreenContentLambda member: the top back icon, the more, volume and record icons, and
 * the pairing steps panel. Every third argument is false.
 */
package app.pairing2;

public abstract class LambdaHolderC {
    public static final y0.d_2 firstLambda;
    public static final y0.d_2 secondLambda;
    public static final y0.d_2 thirdLambda;
    public static final y0.d_2 fourthLambda;
    public static final y0.d_2 fifthLambda;

    static {
        firstLambda = new y0.d_2(1541395321, ScreenContentLambda.backIconTop, false);

        secondLambda = new y0.d_2(-278467038, ScreenContentLambda.moreIcon, false);

        thirdLambda = new y0.d_2(19272779, ScreenContentLambda.volumeIcon, false);

        fourthLambda = new y0.d_2(30786868, ScreenContentLambda.recordIcon, false);

        fifthLambda = new y0.d_2(125833324, ScreenContentLambda.pairingStepsPanel, false);
    }
}
