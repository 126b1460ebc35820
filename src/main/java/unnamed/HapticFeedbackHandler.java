/*
 * A single callback that performs feedback for the int type code it is given.
 */
package unnamed;

/** Gives haptic feedback of a kind: 0 long press, 9 text handle move. */
public interface HapticFeedbackHandler {
    void perform(int type);
}
