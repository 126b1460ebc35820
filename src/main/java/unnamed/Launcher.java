/*
 * Abstract starter of a registered result request, taking one input.
 */
package unnamed;

/**
 * Starts a registered request for a result (another activity, a permission prompt) with the
 * given input.
 */
public abstract class Launcher {
    public abstract void launch(Object input);
}
