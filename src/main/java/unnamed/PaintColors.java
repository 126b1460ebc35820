/*
 * A stateless singleton that turns a Paint's ARGB int colour into the packed colour form.
 */
package unnamed;

import android.graphics.Paint;

/**
 * Reads the colour of an android Paint as a packed colour.
 */
public final class PaintColors {
    public static final PaintColors INSTANCE = new PaintColors();

    private PaintColors() {
    }

    public long colorOf(Paint paint) {
        return ColorValue.fromArgb(paint.getColor());
    }
}
