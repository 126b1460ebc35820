/*
 * Base of parsed SVG elements, printing each as its name in angle brackets; "rect" gives "<rect>".
 */
package unnamed;

/**
 * An element of a parsed SVG document; o gives the element's name as the document writes it.
 */
public abstract class mu1 {
    public abstract String o();

    @Override
    public String toString() {
        return "<" + o() + ">";
    }
}
