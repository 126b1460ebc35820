/*
 * Holds one parsed selector; toString lists its parts separated by spaces, then the specificity in
 * brackets.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The selector of a CSS rule in an SVG: its simple selectors in order, each an element with its
 * attribute and pseudo-class tests, and its specificity.
 */
public final class CssSelector {
    public final ArrayList parts = new ArrayList();
    public int specificity;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (Object part : this.parts) {
            sb.append(part).append(' ');
        }
        // For example, parts a and b with specificity 11 give "a b [11]".
        return sb.append('[').append(this.specificity).append(']').toString();
    }
}
