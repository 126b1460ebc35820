/*
 * Models one element as a tag with insertion-ordered attributes and a child list, plus the box
 * fields that the root's decoder reads and may change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * An element of a parsed SVG document: its tag, attributes and children. For the root svg
 * element viewBox, width and height hold its box, which a decoder may change before rendering.
 */
public final class SvgRoot {
    public final String tag;
    public final LinkedHashMap attributes = new LinkedHashMap();
    public final ArrayList children = new ArrayList();
    public ViewBox viewBox;
    public SvgLength width;
    public SvgLength height;

    public SvgRoot(String tag) {
        this.tag = tag;
    }

    /**
     * Returns null when the attribute is absent; values are cast back to String, so only strings
     * may be stored.
     */
    public String attribute(String name) {
        return (String) attributes.get(name);
    }
}
