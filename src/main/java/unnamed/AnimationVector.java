/*
 * An animated value stored as a float array. Two vectors compare, hash and print by their
 * contents, so vectors with equal values are equal even when they are separate arrays.
 */
package unnamed;

import java.util.Arrays;

/** An animated value as floats, one per dimension, as the animation specs compute with it. */
public final class AnimationVector {
    public final float[] values;

    public AnimationVector(float... values) {
        // The array is kept, not copied, so a caller holding it sees every change, including
        // reset.
        this.values = values;
    }

    /** Sets every dimension to 0. */
    public final void reset() {
        Arrays.fill(this.values, 0.0f);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof AnimationVector && Arrays.equals(((AnimationVector) other).values, this.values);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }

    @Override
    public final String toString() {
        return "AnimationVector" + Arrays.toString(this.values);
    }
}
