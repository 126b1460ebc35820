/*
 * An immutable int range with a step, checked at construction and iterated by
 * NumberProgressionIterator; equality treats all empty ranges as a single value.
 */
package unnamed;

import java.util.Iterator;

/**
 * The ints from first towards last by step (negative steps count down); last is included when
 * the steps land on it. Empty when first is already past last in the direction of the step.
 */
public class NumberProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public NumberProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // Integer.MIN_VALUE has no positive counterpart, so negating it, as toString does for
        // downward steps, would overflow.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public final boolean isEmpty() {
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public Iterator iterator() {
        return new NumberProgressionIterator(this.first, this.last, this.step);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NumberProgression)) {
            return false;
        }
        NumberProgression that = (NumberProgression) other;
        // Example: 5..1 step 1 and 3..0 step 2 are both empty, so they are equal even though their
        // fields differ.
        return (isEmpty() && that.isEmpty()) || (this.first == that.first && this.last == that.last && this.step == that.step);
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals treating all
        // empty ranges as equal.
        return isEmpty() ? -1 : (this.first * 31 + this.last) * 31 + this.step;
    }

    @Override
    public String toString() {
        return this.step > 0 ? this.first + ".." + this.last + " step " + this.step : this.first + " downTo " + this.last + " step " + -this.step;
    }
}
