/*
 * Adds nothing; it only exposes ImageText under another class name.
 */
package unnamed;

/**
 * Another name of the ImageText holder, for its sp text unit.
 */
public class TextSize extends ImageText {
    protected TextSize() {
    }
}
