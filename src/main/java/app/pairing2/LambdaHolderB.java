/*
 * Holds three y0.d_2 values built once at class initialization, wrapping ScreenContentLambda's
 * backIconAlt, searchField and searchIcon, each with its own fixed int key.
 */
package app.pairing2;

public abstract class LambdaHolderB {
    public static final y0.d_2 firstLambda;
    public static final y0.d_2 secondLambda;
    public static final y0.d_2 thirdLambda;

    static {
        firstLambda = new y0.d_2(-1043644353, ScreenContentLambda.backIconAlt, false);

        secondLambda = new y0.d_2(-1998250633, ScreenContentLambda.searchField, false);

        thirdLambda = new y0.d_2(423503126, ScreenContentLambda.searchIcon, false);
    }
}
