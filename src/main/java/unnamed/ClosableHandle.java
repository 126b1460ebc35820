/*
 * Lets the holder of a menu session end it without knowing how it is shown.
 */
package unnamed;

/**
 * An open text context-menu session; close ends it, which hides its toolbar.
 */
public interface ClosableHandle {
    void close();
}
