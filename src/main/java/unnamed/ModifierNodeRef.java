package unnamed;

/**
 * Shows and hides the software keyboard for the text field that has input.
 */
public interface ModifierNodeRef {
    /** Hides the keyboard. */
    void stop();

    /** Shows the keyboard again, if a text input session is open. */
    void restartIfActive();
}
