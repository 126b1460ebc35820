/*
 * Keeps one rule's declarations in an insertion-ordered map, so later declarations stay after
 * earlier ones.
 */
package unnamed;

import java.util.LinkedHashMap;

/** The declarations of a CSS rule in an SVG: property name to value text, in their order. */
public final class SvgStyle {
    public final LinkedHashMap properties = new LinkedHashMap();
}
