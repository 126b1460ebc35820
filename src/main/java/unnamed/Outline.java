/*
 * Wraps an android Path as a layer outline and works out its bounds when asked.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** The outline a shape gives a layer: its path, and the bounds that path covers. */
public final class Outline {
    public final Path path;

    public Outline(Path path) {
        this.path = path;
    }

    /** The outline of path, or null when there is no path. */
    public static Outline of(Path path) {
        return path != null ? new Outline(path) : null;
    }

    public Bounds bounds() {
        // A new RectF is filled on every call, so the bounds follow the path as it is at that
        // moment and are never cached.
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        return new Bounds(rect.left, rect.top, rect.right, rect.bottom);
    }
}
