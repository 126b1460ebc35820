/*
 * A long value paired with a mutable length; copies keep the length and take a new value.
 */
package unnamed;

public final class LongSpan extends LongBase {
    public long length;

    public LongSpan(long value, long length) {
        super(value);
        this.length = length;
    }

    @Override
    public void copyFrom(LongBase source) {
        // Only length is copied, and source must be a LongSpan or the cast throws
        // ClassCastException.
        this.length = ((LongSpan) source).length;
    }

    @Override
    public LongBase createAtTime(long newValue) {
        return new LongSpan(newValue, this.length);
    }
}
