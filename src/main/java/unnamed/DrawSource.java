/*
 * Holds one Bitmap by reference and does nothing else with it.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * An image that a DrawCanvas draws.
 */
public final class DrawSource {
    public final Bitmap bitmap;

    public DrawSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
