package unnamed;

/**
 * What a text field needs to know of the window it is shown in.
 */
public interface GestureConfig {
    /** Whether the window has input focus. */
    boolean isActive();
}
