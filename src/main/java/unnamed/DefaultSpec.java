package unnamed;

/**
 * Holds one shared AnimationSpec that is built once, when the class loads.
 */
public abstract class DefaultSpec {

    public static final AnimationSpec DEFAULT_VALUE;

    static {
        TransferCurve easingCurve = new TransferCurve((byte)13);
        DEFAULT_VALUE = new AnimationSpec(easingCurve, (byte)1);
    }
}
