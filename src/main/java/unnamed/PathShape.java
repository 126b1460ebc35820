/*
 * Shape whose outline ignores size, layout direction and density.
 */
package unnamed;

import android.graphics.Path;

/** A shape whose outline is a fixed path, whatever the size it is asked for. */
public final class PathShape implements Shape {
    public final Path path;

    public PathShape(Path path) {
        this.path = path;
    }

    @Override
    public Path createOutline(long size, LayoutDirection layoutDirection, Density density) {
        // Returns a new copy on each call, so a caller that changes the outline leaves the held
        // path untouched.
        return new Path(this.path);
    }
}
