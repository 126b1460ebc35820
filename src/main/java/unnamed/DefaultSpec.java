package unnamed;

/**
 * Holds one shared transfer curve operator that is built once, when the class loads.
 */
public abstract class DefaultSpec {

    public static final CurveOperator DEFAULT_VALUE;

    static {
        TransferCurve easingCurve = new TransferCurve((byte)13);
        DEFAULT_VALUE = new CurveOperator(easingCurve, (byte)1);
    }
}
