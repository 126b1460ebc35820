/*
 * Holds one mutable int of flag bits that the scan sets and tests in place.
 */
package unnamed;

/** What is known about one match while a text is scanned; bit 4 of flags marks it as already present. */
public final class MatchState {
    public int flags;
}
