/*
 * An immutable pair whose equality covers kind and both values, compared null-safely. The same two
 * values under different kinds are unequal. Kind 9 prints as Bounds and every other kind as a
 * plain tuple.
 */
package unnamed;

/**
 * Two values kept together, with a kind byte telling what they are; kind 9 holds the lower and
 * upper insets bounds of an insets animation.
 */
public final class InsetsPair {
    public final Object lower;
    public final Object upper;
    public final byte kind;

    public InsetsPair(Object lower, Object upper, byte kind) {
        this.lower = lower;
        this.upper = upper;
        this.kind = kind;
    }

    public InsetsPair(Object lower, Object upper) {
        this(lower, upper, (byte) 0);
    }

    /** A pair with neither value, standing for its kind alone. */
    public InsetsPair(byte kind) {
        this(null, null, kind);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsPair)) {
            return false;
        }
        InsetsPair pair = (InsetsPair) other;
        return kind == pair.kind && EqualsUtil.areEqual(lower, pair.lower) && EqualsUtil.areEqual(upper, pair.upper);
    }

    @Override
    public int hashCode() {
        // A null value hashes as 0, matching the null-safe equals. Example: an empty pair of kind
        // 9 hashes to 9.
        int result = lower == null ? 0 : lower.hashCode();
        result = result * 31 + (upper == null ? 0 : upper.hashCode());
        return result * 31 + kind;
    }

    @Override
    public String toString() {
        if (kind == 9) {
            return "Bounds{lower=" + lower + " upper=" + upper + "}";
        }
        return "(" + lower + ", " + upper + ")";
    }
}
