/*
 * Implementations change the buffer in place; callers read results back from the buffer.
 */
package unnamed;

/** One edit that the input method asks for, applied to the text field's editing buffer. */
public interface EditOperation {
    void applyTo(EditingBuffer buffer);
}
