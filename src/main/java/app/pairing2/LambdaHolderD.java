/*
 * Holds two y0.d_2 values built at class initialization from ScreenContentLambda's nameField and
 * ageField.
 */
package app.pairing2;

public abstract class LambdaHolderD {
    public static final y0.d_2 firstLambda;
    public static final y0.d_2 secondLambda;

    static {
        firstLambda = new y0.d_2(-417706292, ScreenContentLambda.nameField, false);

        secondLambda = new y0.d_2(309351221, ScreenContentLambda.ageField, false);
    }
}
