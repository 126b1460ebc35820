/*
 * A private instance doubles as the value provider of minimumTouchTarget, and each getValue call
 * builds a new FloatValue rather than sharing one.
 */
package unnamed;

/**
 * Composition locals of the controls; as a ValueProvider, the default of minimumTouchTarget.
 */
public final class LocalsHolder implements ValueProvider {
    /** The least size, a FloatValue in dp, that a control makes its touch area; 48 dp unless provided. */
    public static final CompositionLocal minimumTouchTarget = new CompositionLocal(new LocalsHolder());

    private LocalsHolder() {
    }

    @Override
    public Object getValue() {
        return new FloatValue(48.0F);
    }
}
