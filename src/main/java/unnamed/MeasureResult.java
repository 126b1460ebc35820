/*
 * Gives measured content a mutable size, an optional layer block and a placement hook. Subclasses
 * implement placeAt, and placeChildren reuses it at the origin.
 */
package unnamed;

import java.util.Map;

/**
 * Something measured: its size, the alignment lines it reports, and how it is placed. placeAt
 * gets the position of its top-left corner in the coordinates of the layout node that places it.
 */
public abstract class MeasureResult {
    public int width;
    public int height;
    /** The graphics layer block this is drawn through (see LayerProperties), null for none. */
    public ActionCallback2 layerBlock;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Map getAlignmentLines() {
        // Reports no alignment lines by default; a subclass that has some overrides this.
        return EmptyMap.INSTANCE;
    }

    public abstract void placeAt(int x, int y);

    /** Places what this result holds at its own origin. */
    public void placeChildren() {
        placeAt(0, 0);
    }
}
