/*
 * Wraps one anti-aliased android Paint and passes colour, shader and alpha settings on to it.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

/**
 * The paint a DrawCanvas draws with.
 */
public final class PaintHandle {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept next to the paint so the current shader can be read back.
     */
    public Shader shader;

    /** Sets the packed colour color; UNSPECIFIED gives transparent black. */
    public void setColor(long color) {
        paint.setColor(ColorValue.toArgb(color));
    }

    public void setShader(Shader shader) {
        this.shader = shader;
        paint.setShader(shader);
    }

    /** Sets the alpha, from 0 to 1. */
    public void setAlpha(float alpha) {
        // Alpha is scaled to 0..255 and rounded, e.g. 0.5 gives 128.
        paint.setAlpha(Math.round(alpha * 255.0F));
    }
}
