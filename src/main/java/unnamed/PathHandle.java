/*
 * Owns one platform Path that is reused: reset empties it in place rather than making a new one.
 */
package unnamed;

import android.graphics.Path;

/**
 * A path that a DrawCanvas draws or clips to.
 */
public final class PathHandle {
    public final Path path = new Path();

    /** Empties the path for a new set of segments. */
    public void reset() {
        this.path.reset();
    }
}
