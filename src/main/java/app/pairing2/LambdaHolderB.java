package app.pairing2;

/**
 * Three holders built once at class initialization, each wrapping a different ScreenContentLambda
 * entry with its own integer.
 */
public abstract class LambdaHolderB {
    public static final y0.d_2 firstLambda;
    public static final y0.d_2 secondLambda;
    public static final y0.d_2 thirdLambda;

    static {
        ScreenContentLambda lambda0 = ScreenContentLambda.backIconAlt;
        firstLambda = new y0.d_2(-1043644353, lambda0, false);

        ScreenContentLambda lambda1 = ScreenContentLambda.searchField;
        secondLambda = new y0.d_2(-1998250633, lambda1, false);

        ScreenContentLambda lambda2 = ScreenContentLambda.searchIcon;
        thirdLambda = new y0.d_2(423503126, lambda2, false);
    }
}
