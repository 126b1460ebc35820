/*
 * One nullable field that key handling reads and writes across presses; it has no methods of its
 * own.
 */
package unnamed;

/**
 * What a text field remembers between key presses: pending is the horizontal position the cursor
 * keeps while it moves up and down through lines, or null when the next vertical move starts from
 * the cursor itself. Typing or any other edit clears it.
 */
public final class InputState {
    public Float pending;
}
