/*
 * Declares the single compose step that a collected piece of content performs later.
 */
package unnamed;

/**
 * One piece of content that a ContentBuilder collects and later composes.
 */
public interface CallbackContent {
    void compose(Composer composer, int changed);
}
