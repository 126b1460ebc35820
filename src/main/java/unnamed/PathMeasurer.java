/*
 * Thin holder around a platform PathMeasure that the caller supplies.
 */
package unnamed;

import android.graphics.PathMeasure;

/**
 * Measures a path's length and positions through the platform PathMeasure it wraps.
 */
public final class PathMeasurer {
    public final PathMeasure measure;

    public PathMeasurer(PathMeasure measure) {
        this.measure = measure;
    }
}
