/*
 * Draws an ImageRef into the canvas of a DrawScope, stretched from its own pixel size to the size
 * given; its intrinsic size is its width and height packed into one long.
 */
package unnamed;

/**
 * The painter of a loaded image: it draws the image at its own size.
 */
public final class ImagePainter extends kh1 {
    public final ImageRef image;

    public ImagePainter(ImageRef image) {
        this.image = image;
    }

    @Override
    public long getIntrinsicSize() {
        return DrawScope.pack(image.getWidth(), image.getHeight());
    }

    /** Draws the image stretched from its own size to size. */
    @Override
    public void draw(DrawScope scope, long size, float alpha) {
        int width = image.getWidth();
        int height = image.getHeight();
        // An empty image draws nothing, which also keeps the scale below from dividing by zero.
        if (width <= 0 || height <= 0) {
            return;
        }
        android.graphics.Canvas canvas = scope.canvas;
        int saved = alpha < 1.0F
                ? canvas.saveLayerAlpha(0.0F, 0.0F, DrawScope.unpackX(size), DrawScope.unpackY(size), Math.round(alpha * 255.0F))
                : canvas.save();
        // An image of 100 by 50 drawn at 200 by 200 is scaled by 2 across and by 4 down.
        canvas.scale(DrawScope.unpackX(size) / width, DrawScope.unpackY(size) / height);
        image.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
