/*
 * Static entry point that makes a kind 2 PathBuilder already holding an initial move.
 */
package unnamed;

/**
 * Starts vector paths.
 */
public final class PathStarts {
    private PathStarts() {
    }

    /** A builder of path segments whose first segment moves to x, y. */
    public static PathBuilder startAt(float x, float y) {
        // startAt(3, 4) yields a builder whose nodes hold one MoveTo(3, 4).
        PathBuilder path = new PathBuilder((byte) 2);
        path.moveTo(x, y);
        return path;
    }
}
