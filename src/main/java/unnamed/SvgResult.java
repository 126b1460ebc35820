/*
 * Holds a parsed SVG document and works out its own box: getDocumentBox reads the root element's
 * width, height and viewBox, and side picks, for each axis, either an absolute length or the
 * viewBox fallback.
 */
package unnamed;

import java.util.ArrayList;

/** A parsed SVG document; root is its svg element, null for a document without one. */
public final class SvgResult {
    public Object root;
    /** The CSS rules of the document's own style elements. */
    public final ArrayList rules = new ArrayList();

    public SvgResult(SvgRoot root) {
        this.root = root;
    }

    /**
     * The document's own box: the root's width and height where they are absolute, else its
     * viewBox size, else -1 a side.
     */
    public ViewBox getDocumentBox() {
        // root must be an SvgRoot; with no svg element (null) this call throws.
        SvgRoot svg = (SvgRoot) root;
        ViewBox viewBox = svg.viewBox;
        float width = side(svg.width, viewBox != null ? viewBox.width : -1.0F);
        float height = side(svg.height, viewBox != null ? viewBox.height : -1.0F);
        return new ViewBox(0.0F, 0.0F, width, height);
    }

    /**
     * Percent lengths fall back just like missing ones. Example: width 200, height 50 % and a
     * viewBox 100 by 80 give a box of 200 by 80.
     */
    private static float side(SvgLength length, float fallback) {
        if (length == null || length.isPercent()) {
            return fallback;
        }
        return length.toPixels(0.0F);
    }
}
