/*
 * A TimeLimit that never expires: both setters return this unchanged, and throwIfReached never
 * throws.
 */
package unnamed;

public final class NoTimeout extends TimeLimit {

    @Override
    public final TimeLimit timeout(long timeout) {
        return this;
    }

    @Override
    public final void throwIfReached() {}

    @Override
    public final TimeLimit deadline(long time) {
        return this;
    }
}
