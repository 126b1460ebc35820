/*
 * Drawing done before drawContent lands behind what follows, and drawing done after it lands on
 * top.
 */
package unnamed;

/**
 * A modifier node that draws; it calls drawContent on the scope to draw what comes after it.
 */
public interface DrawNode {
    void draw(DrawScope scope);
}
