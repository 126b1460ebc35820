/*
 * Adapts an Android Drawable to the ImageRef interface. It reads the size through DrawableSizes,
 * draws the drawable straight onto the given canvas and reports it as not shareable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableImage implements ImageRef {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override // unnamed.ImageRef
    public final int getHeight() {
        return DrawableSizes.height(this.drawable);
    }

    @Override // unnamed.ImageRef
    public final int getWidth() {
        return DrawableSizes.width(this.drawable);
    }

    @Override // unnamed.ImageRef
    public final boolean getShareable() {
        return false;
    }

    @Override // unnamed.ImageRef
    public final long getByteCount() {
        // Estimates four bytes per pixel in long arithmetic so large sizes cannot overflow int; a
        // negative product, as from one negative size, is reported as 0.
        long bytes = DrawableSizes.width(this.drawable) * 4L * DrawableSizes.height(this.drawable);
        if (bytes < 0) {
            return 0L;
        }
        return bytes;
    }

    @Override // unnamed.ImageRef
    public final void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DrawableImage) && Intrinsics.areEqual(this.drawable, ((DrawableImage) obj).drawable);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant false term matches the shareable value in toString, so equality and hash
        // depend only on the drawable.
        return Boolean.hashCode(false) + this.drawable.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "DrawableImage(drawable=" + this.drawable + ", shareable=false)";
    }
}
