/*
 * Draws a selection handle image once into a new bitmap that the caller keeps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Images of text selection handles.
 */
public class Arrangements {
    protected Arrangements() {
    }

    /**
     * The image of a handle of radius px, built while cache is built: a circle of that radius in a
     * square of twice it, with its top-left quarter filled out to the corner, so that the handle
     * points up and left. It is opaque black, to be tinted when it is drawn.
     */
    public static Bitmap arrange(DrawCache cache, float radius) {
        // The side is the diameter rounded up and is at least 1, since a bitmap cannot be 0 wide;
        // radius 10.4 gives side 21.
        int side = Math.max(1, (int) Math.ceil(radius * 2.0F));
        Bitmap image = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);
        canvas.drawCircle(radius, radius, radius, paint);
        // This square covers the top-left quarter, filling the corner that the circle leaves empty
        // and giving the handle its point.
        canvas.drawRect(0.0F, 0.0F, radius, radius, paint);
        return image;
    }
}
