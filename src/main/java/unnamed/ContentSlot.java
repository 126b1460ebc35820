/*
 * A layout position whose content is composed by render.
 */
package unnamed;

/**
 * A place in a layout that shows content: render emits it, with value giving what it shows.
 */
public interface ContentSlot {
    void render(ValueProvider value, Composer composer, int changed);
}
