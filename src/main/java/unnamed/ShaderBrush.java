/*
 * Brush that builds a shader through createShader and caches it per size. It then brings a paint's
 * colour, shader and alpha into line with the cached shader and the given alpha.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class ShaderBrush extends Brush {
    public CachedShader cachedShader;
    public long cachedSize;

    public ShaderBrush() {
        // This constant marks "no cached size" and is restored whenever the size is unspecified.
        this.cachedSize = 9205357640488583168L;
    }

    public abstract Shader createShader(long size);

    @Override
    public final void applyTo(final float alpha, final long size, final PaintHandle drawScope) {
        final Paint paint = drawScope.paint;
        Shader shader = null;
        CachedShader shader2;
        // A new shader is built only when nothing is cached or the size has changed, so
        // createShader runs once for each new size.
        if (this.cachedShader == null || !SizeUtils.equalsSize(this.cachedSize, size)) {
            if (SizeUtils.isUnspecified(size)) {
                this.cachedShader = null;
                this.cachedSize = 9205357640488583168L;
                shader2 = null;
            } else {
                shader2 = this.cachedShader;
                if (shader2 == null) {
                    // The holder object is reused across size changes; only its shader is
                    // replaced.
                    shader2 = new CachedShader((byte) 5);
                    this.cachedShader = shader2;
                }
                shader2.shader = this.createShader(size);
                this.cachedShader = shader2;
                this.cachedSize = size;
            }
        } else {
            shader2 = this.cachedShader;
        }
        if (!ColorValue.equal(PaintColors.INSTANCE.colorOf(paint), ColorValue.UNSPECIFIED)) {
            drawScope.setColor(ColorValue.UNSPECIFIED);
        }
        // setShader is called only when the paint's current shader differs, which includes
        // clearing it to null for an unspecified size.
        if (!EqualsUtil.equal(drawScope.shader, (shader2 != null) ? (Shader) shader2.shader : null)) {
            if (shader2 != null)
                shader = (Shader) shader2.shader;
            drawScope.setShader(shader);
        }
        // Alpha is compared as a fraction of 255; for example, paint alpha 255 with alpha 1.0
        // skips setAlpha.
        if (paint.getAlpha() / 255.0f == alpha) {
            return;
        }
        drawScope.setAlpha(alpha);
    }
}
