/*
 * A single callback type whose behaviour is chosen by kind. Kinds 0, 1, 2 and 5 read the provider
 * and return Unit. Kind 3 writes a range semantics entry, kind 4 returns the provided number as a
 * float, and any other kind returns the provided value cast to ScrollMath.
 */
package unnamed;

public final class KindedCallback implements ActionCallback2 {
    public final byte kind;
    public final ValueProvider action;

    public KindedCallback(ValueProvider action, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.action.getValue();
                return unit;
            case 1:
                this.action.getValue();
                return unit;
            case 2:
                this.action.getValue();
                return unit;
            case 3:
                SemanticsReceiver receiver = (SemanticsReceiver) p1;
                Object value = this.action.getValue();
                // A NaN from the provider becomes 0.0, while other values pass through unchanged.
                // For example, NaN gives 0.0 and 0.4 gives 0.4, both paired with the fixed range 0
                // to 1.
                Float valueOf = (Float) (Float.isNaN(((Number) value).floatValue()) ? null : value);
                float floatValue = valueOf != null ? valueOf.floatValue() : 0.0f;
                FloatRange range = new FloatRange(0.0f, 1.0f);
                ScaleSpec spec = new ScaleSpec(floatValue, range);
                AccessibilityKey key = TypographyHolder.rangeKey;
                receiver.set(key, spec);
                return unit;
            case 4:
                ((Float) p1).getClass();
                // The argument has to be a Float, but the result comes only from the provider.
                return ((Number) this.action.getValue()).floatValue();
            case 5:
                this.action.getValue();
                return unit;
            default:
                return (ScrollMath) this.action.getValue();
        }
    }
}
