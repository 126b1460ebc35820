/*
 * A single public boolean that a check sets and its caller reads afterwards.
 */
package unnamed;

/** Tells the caller of a check whether it found a change. */
public final class ChangeFlag {
    public boolean changed;
}
