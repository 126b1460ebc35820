/*
 * Draws a bitmap with a colour filter, translated by radius and rotated 45 degrees. The canvas
 * state is saved and restored around the draw.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws a text selection handle's image through filter. Kind 0, the cursor handle: the image
 * turned 45 degrees clockwise about its top-left corner and moved right by radius, so that its
 * point is at the top centre of the handle's box, under the cursor.
 */
public final class CircleDrawAction implements ActionCallback2 {
    public final float radius;
    public final Bitmap image;
    public final DrawParams filter;
    public final byte kind;

    public CircleDrawAction(float radius, Bitmap image, DrawParams filter, byte kind) {
        this.radius = radius;
        this.image = image;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        Canvas canvas = scope.canvas;
        // A new paint is made on every draw, with anti-aliasing and bitmap filtering to smooth the
        // rotated edges.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(this.filter.toColorFilter());
        // save and restoreToCount keep the translation and rotation from leaking into later
        // drawing on the same canvas.
        int count = canvas.save();
        // The translation comes before the rotation, so the image turns about the translated
        // origin and its top-left corner stays at (radius, 0).
        canvas.translate(this.radius, 0.0F);
        canvas.rotate(45.0F);
        canvas.drawBitmap(this.image, 0.0F, 0.0F, paint);
        canvas.restoreToCount(count);
        return Unit.INSTANCE;
    }
}
