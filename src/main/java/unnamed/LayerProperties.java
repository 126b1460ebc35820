package unnamed;

import android.graphics.Canvas;

/**
 * What a graphics layer's block sets for the content drawn through it: scale and rotation (in
 * degrees) about the centre, a move by translationX, translationY px, and an opacity.
 */
public final class LayerProperties {
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float alpha = 1.0F;
    public float translationX;
    public float translationY;
    public float rotationZ;

    /**
     * Sets canvas up to draw the box at left, top of width by height through this layer; returns
     * the save count to restore once drawn.
     */
    public int apply(Canvas canvas, int left, int top, int width, int height) {
        int count = this.alpha < 1.0F
                ? canvas.saveLayerAlpha(left, top, left + width, top + height, Math.round(Math.max(0.0F, this.alpha) * 255.0F))
                : canvas.save();
        float pivotX = left + width / 2.0F;
        float pivotY = top + height / 2.0F;
        canvas.translate(this.translationX, this.translationY);
        canvas.rotate(this.rotationZ, pivotX, pivotY);
        canvas.scale(this.scaleX, this.scaleY, pivotX, pivotY);
        return count;
    }
}
