/*
 * Draws a container from its CallbackResult through the given composer.
 */
package unnamed;

/**
 * Shows the container that one CallbackResult describes: render emits it into composer.
 */
public interface ComposableProvider {
    void render(CallbackResult result, Composer composer, int changed);
}
