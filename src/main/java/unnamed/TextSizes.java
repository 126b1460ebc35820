/*
 * Adds no members; it only makes ImageText reachable by another class name.
 */
package unnamed;

/**
 * The text units of ImageText, under the name some callers give them.
 */
public class TextSizes extends ImageText {
    protected TextSizes() {
    }
}
