/*
 * Reads parts of a colour packed in a long, handing the component reads to the platform's
 * long-colour methods.
 */
package unnamed;

import android.graphics.ColorSpace;

/**
 * Colour constants and the readers of a packed colour (see ColorValue): e its colour space, g, f
 * and d its red, green and blue components.
 */
public class dt {
    public static final long b = ColorValue.black;
    /** The unspecified colour. */
    public static final long f = ColorValue.UNSPECIFIED;

    protected dt() {
    }

    public static ColorSpace e(long color) {
        // The low six bits of the packed value select the colour space passed to
        // ColorSpaces.androidSpace.
        return ColorSpaces.androidSpace((int) (color & 63));
    }

    public static float g(long color) {
        // Color.red(long) reads the red component of the packed long as a float, in the colour's
        // own space.
        return android.graphics.Color.red(color);
    }

    public static float f(long color) {
        return android.graphics.Color.green(color);
    }

    public static float d(long color) {
        return android.graphics.Color.blue(color);
    }
}
