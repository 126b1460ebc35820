/*
 * The contract that a text field uses to reach the platform input method. A session is opened with
 * startInput and then fed value changes, focused rectangles and new layouts while it runs. It is
 * ended by disposeSession. Showing and hiding the keyboard are separate requests (restart and
 * cancel, or the software keyboard calls), apart from the session's data.
 */
package unnamed;

/**
 * The platform side of text input: restart shows the software keyboard, cancel hides it; the
 * other members start and stop input method sessions and pass a text field's value, focused
 * rectangle and layout on to the input method.
 */
public interface PlatformInput {
    void restart();

    void cancel();

    /** Opens a session for value; edits come back through onEditCommand, IME actions through onImeAction. */
    void startInput(TextFieldValue value, FocusRequest imeOptions, ActionCallback2 onEditCommand, ActionCallback2 onImeAction);

    /** Starts a session with no field value attached, or replaces the running one. */
    void stopInput();

    /** Asks the field's keyboard controller to show the keyboard. */
    void showSoftwareKeyboard();

    /** Asks the field's keyboard controller to hide the keyboard. */
    void hideSoftwareKeyboard();

    /** Tells the input method that the field's value went from oldValue to newValue. */
    void onEditorStateChanged(TextFieldValue oldValue, TextFieldValue newValue);

    /** The focused area of the field (the cursor or selection end) in the host view's coordinates. */
    void onRectChanged(Bounds bounds);

    /**
     * Hands over a new layout: the value, the offset mapping of its visual transformation, the
     * text layout, the move to the host view (a Matrix function), and the visible bounds of the
     * inner field and of the decoration box in the inner field's coordinates.
     */
    void updateInputState(TextFieldValue value, EditorConfig offsetMapping, SelectionState layout, EditorStyle toHost,
            Bounds innerBounds, Bounds decorationBounds);

    /** Ends the running session and drops pending handwriting requests. */
    void disposeSession();
}
