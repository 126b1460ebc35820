/*
 * Adapts an Android Bitmap to the ImageRef interface. It reports the bitmap's size, draws it at
 * the canvas origin, always marks itself shareable, and estimates how many bytes the pixels use.
 * Equality and hashing follow the wrapped bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapImage implements ImageRef {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public boolean getShareable() {
        return true;
    }

    @Override
    public int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);
    }

    @Override
    public long getByteCount() {
        // A recycled bitmap has no pixel memory to measure, so the call fails instead, with its
        // dimensions and config in the message.
        if (this.bitmap.isRecycled()) {
            int width = this.bitmap.getWidth();
            int height = this.bitmap.getHeight();
            Bitmap.Config config = this.bitmap.getConfig();
            String message = "Cannot obtain size for recycled bitmap: " + this.bitmap + " [" + width + " x " + height + "] + " + config;
            throw new IllegalStateException(message.toString());
        } else {
            int byteCount;
            try {
                byteCount = this.bitmap.getAllocationByteCount();
            } catch (Exception e) {
                // The fallback estimate is bytes per pixel times pixel count: a 100 x 50 RGB_565
                // bitmap gives 2 * 5000 = 10000. Configs not listed, including a null config,
                // count as 4 bytes.
                int pixels = this.bitmap.getHeight() * this.bitmap.getWidth();
                Bitmap.Config config = this.bitmap.getConfig();
                byteCount = (config == Bitmap.Config.ALPHA_8 ? 1
                        : config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 ? 2
                        : config == Bitmap.Config.RGBA_F16 ? 8 : 4) * pixels;
            }

            return (long) byteCount;
        }
    }

    @Override
    public int hashCode() {
        // The constant added is Boolean.hashCode(true), which is 1231, matching the shareable=true
        // that toString shows.
        int hash = this.bitmap.hashCode() * 31;
        return hash + Boolean.hashCode(true);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BitmapImage)) {
            return false;
        } else {
            return EqualsUtil.areEqual(this.bitmap, ((BitmapImage)other).bitmap);
        }
    }

    @Override
    public String toString() {
        return "BitmapImage(bitmap=" + this.bitmap + ", shareable=true)";
    }
}
