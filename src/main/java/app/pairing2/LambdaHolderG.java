package app.pairing2;

/**
 * Schedule card content, created once at class initialization.
 */
public abstract class LambdaHolderG {
    public static final y0.d_2 lambda;

    static {
        ScreenContentLambda scheduleCard = ScreenContentLambda.scheduleCard;
        lambda = new y0.d_2(-1243840682, scheduleCard, false);
    }
}
