/*
 * Describes a loaded image: its pixel size, its memory cost, whether it may be shared, and how to
 * draw it.
 */
package unnamed;

import android.graphics.Canvas;

/** A loaded image: its size in pixels and in memory, and how to draw it at its own size. */
public interface ImageRef {
    int getWidth();

    int getHeight();

    /** Bytes it takes in memory, as the memory cache counts it. */
    long getByteCount();

    /** Whether one instance may be handed to several requests at once. */
    boolean getShareable();

    void draw(Canvas canvas);
}
