/*
 * Yields first, then first plus step again and again, up to last for a positive step or down to it
 * for any other step, and stops at the last value that does not pass last. For example, 0, 5 and
 * step 2 give 0, 2, 4 and then stop. The constructor decides hasNext once, and next always holds
 * the value the following nextInt call returns; next only boxes that value.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a progression; nextInt gives the values unboxed.
 */
public final class NumberProgressionIterator implements Iterator {
    private final int step;
    private final int finalElement;
    private boolean hasNext;
    private int next;

    public NumberProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        // With an empty progression, such as 5, 0 and step 1, hasNext starts false and next is set
        // to last, so the first nextInt finds value equal to finalElement and throws.
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    public int nextInt() {
        int value = this.next;
        // Reaching finalElement is the only way to end without overshooting: the value is still
        // returned once, and the call after it throws.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            // Stops before passing the bound when the step does not land on it.
            long following = (long) value + this.step;
            // The sum is done in long, so a value near Integer.MAX_VALUE plus a positive step
            // cannot wrap around to a negative int and seem to stay within the bound.
            if (this.step > 0 ? following > this.finalElement : following < this.finalElement) {
                this.hasNext = false;
                this.next = this.finalElement;
            } else {
                this.next = (int) following;
            }
        }
        return value;
    }

    @Override
    public Object next() {
        return Integer.valueOf(nextInt());
    }
}
