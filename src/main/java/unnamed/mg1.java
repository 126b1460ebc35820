/*
 * Holds a containment test for selecting text segments by area.
 */
package unnamed;

import android.graphics.RectF;

import java.util.function.BiPredicate;

/**
 * Static values of text selection. y: a text segment counts as inside an area when its centre is.
 */
public class mg1 {
    /**
     * RectF.contains excludes the right and bottom edges, so a centre lying exactly on them does
     * not count; a segment may overhang as long as its centre lies inside.
     */
    public static final BiPredicate<RectF, RectF> y = (area, segment) -> area.contains(segment.centerX(), segment.centerY());

    protected mg1() {
    }
}
