/*
 * Supplies a default through ValueProvider; getValue builds a new FloatValue of 48 on every call,
 * so each caller gets a distinct object.
 */
package unnamed;

/** The default of a style local: kind 24 the least size of a touch area, 48 dp (a FloatValue). */
public final class StyleSource implements ValueProvider {
    public final byte kind;

    public StyleSource(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return new FloatValue(48.0F);
    }
}
