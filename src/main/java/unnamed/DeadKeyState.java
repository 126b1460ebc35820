/*
 * Holds at most one pending dead-key character for a text field; null means none.
 */
package unnamed;

/**
 * The accent of a dead key that a text field has seen: pending holds its combining character
 * until the next key press, which combines with it and clears it; null when there is none.
 */
public final class DeadKeyState {
    public Integer pending;
}
