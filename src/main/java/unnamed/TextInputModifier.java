package unnamed;

/**
 * Marks the modifier node through which a text field talks to the input method; the text input
 * service looks for a node of this kind when a session starts.
 */
public interface TextInputModifier {
}
