/*
 * A value class for an SVG length that compares by number and unit and prints them together.
 */
package unnamed;

/**
 * An SVG length: a number and its unit as written ("px", "%", "em", or "" for user units).
 */
public final class mt1 {
    public final float a;
    public final String b;

    public mt1(float value, String unit) {
        this.a = value;
        this.b = unit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof mt1)) {
            return false;
        }
        mt1 that = (mt1) other;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, matching Float.hashCode; a
        // null unit throws NullPointerException here and in hashCode.
        return Float.compare(this.a, that.a) == 0 && this.b.equals(that.b);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.a) * 31 + this.b.hashCode();
    }

    @Override
    public final String toString() {
        // E.g. 12 and "px" give "12.0px", since a float's text keeps its decimal.
        return this.a + this.b;
    }
}
