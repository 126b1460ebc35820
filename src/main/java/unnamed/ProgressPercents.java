/*
 * Gathers nine progress style values under new names, each copied from ProgressStyles when the
 * class loads.
 */
package unnamed;

public abstract class ProgressPercents {
    public static final Dimension3 ProgressStyleA = ProgressStyles.styleD;
    public static final Dimension3 ProgressStyleB = ProgressStyles.styleH;
    public static final Dimension3 ProgressStyleC = ProgressStyles.styleG;
    public static final Dimension3 ProgressStyleD = ProgressStyles.styleE;
    public static final Dimension3 ProgressStyleE = ProgressStyles.styleF;
    public static final Dimension3 ProgressStyleF = ProgressStyles.styleB;
    public static final Dimension3 ProgressStyleG = ProgressStyles.styleC;
    public static final Dimension3 ProgressStyleH = ProgressStyles.styleA;
    public static final Shape ProgressStyleI = ProgressStyles.styleI;

    static {
        // The range check runs on the constant 100, which lies inside [0, 100], so loading the
        // class does not throw.
        if (100.0f < 0.0f || 100.0f > 100.0f) {
            TransferCurve.throwIllegalArgumentMessage("The percent should be in the range of [0, 100]");
        }
    }
}
