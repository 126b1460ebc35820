/*
 * Mutable holder, so that closing the connection can drop its handle by setting b to null.
 */
package unnamed;

/**
 * A connection that an input method session gave to the input method: b is the handle it edits
 * the field through, null once the connection has been closed.
 */
public final class cd1 {
    public InputSessionHandle b;

    public cd1(InputSessionHandle b) {
        this.b = b;
    }
}
