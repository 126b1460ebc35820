/*
 * Collects the properties that a graphics-layer block sets and applies them to an Android Canvas.
 * Each setter stores a value and records its bit in e. apply then saves the canvas and stacks
 * translation, z rotation, an optional x/y camera rotation and scale about the pivot. It draws a
 * shadow and clips to the shape's outline when asked, and opens an offscreen layer for alpha, a
 * colour filter or a blend mode. The caller draws the content and then restores to the returned
 * count.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;

/**
 * What a graphics layer's block sets for the content drawn through it: scale and rotation (in
 * degrees) about the transform origin (the centre unless set), a move by translationX,
 * translationY px, and an opacity; rotations about the x axis (n) and y axis (o) seen from
 * cameraDistance (q, in inches as android.graphics.Camera takes it); a clip to shape and a
 * shadow of shadowElevation px under it. The one-letter setters are the names the layer blocks
 * call; each records its property's bit in e. x is the density of the layer's node.
 */
public final class LayerProperties {
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float alpha = 1.0F;
    public float translationX;
    public float translationY;
    public float rotationZ;
    public float shadowElevation;
    /** The pivot as fractions of the size: x in the high 32 bits, y in the low ones (floats). */
    public long transformOrigin = DrawScope.pack(0.5F, 0.5F);
    public Shape shape;
    public boolean clip;
    public long ambientShadowColor = ColorValue.black;
    public long spotShadowColor = ColorValue.black;
    /** The bits of the properties set since the layer was made. */
    public int e;
    public float n;
    public float o;
    public float q = 8.0F;
    /** The compositing strategy: 1 draws the layer offscreen first. */
    public int u;
    /** An android.graphics.BlendMode ordinal for the offscreen layer, or 0 for none. */
    public int A;
    /** An android.graphics.ColorFilter for the offscreen layer, or null. */
    public Object z;
    /** A render effect; it needs a render node, which a plain canvas has not, so it is kept only. */
    public Object w;
    public Density x;
    /** The size of the layer's node in px, packed as DrawScope.pack(width, height). */
    public long size;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    /** The outline of shape at size, as the last shape check made it; null with no shape. */
    public Outline outline;

    /**
     * Each setter stores its value and ORs in its bit; nothing here clears e, so it gathers every
     * property ever set.
     */
    public void j(float value) {
        scaleX = value;
        e |= 0x1;
    }

    public void k(float value) {
        scaleY = value;
        e |= 0x2;
    }

    public void c(float value) {
        alpha = value;
        e |= 0x4;
    }

    public void q(float value) {
        translationX = value;
        e |= 0x8;
    }

    public void r(float value) {
        translationY = value;
        e |= 0x10;
    }

    public void l(float value) {
        shadowElevation = value;
        e |= 0x20;
    }

    public void e(long color) {
        ambientShadowColor = color;
        e |= 0x40;
    }

    public void o(long color) {
        spotShadowColor = color;
        e |= 0x80;
    }

    public void i(float value) {
        rotationZ = value;
        e |= 0x400;
    }

    public void p(long origin) {
        transformOrigin = origin;
        e |= 0x1000;
    }

    public void m(Shape value) {
        shape = value;
        e |= 0x2000;
    }

    public void g(boolean value) {
        clip = value;
        e |= 0x4000;
    }

    /**
     * Sets canvas up to draw the box at left, top of width by height through this layer; returns
     * the save count to restore once drawn.
     */
    public int apply(Canvas canvas, int left, int top, int width, int height) {
        // Taken first, so restoring to it undoes the transforms, the clip and the saveLayer below
        // in one step.
        int count = canvas.save();
        // The pivot in canvas px: a box at 10,20 sized 100x50 with origin 0.5,0.5 gives 60,45.
        float pivotX = left + width * DrawScope.unpackX(transformOrigin);
        float pivotY = top + height * DrawScope.unpackY(transformOrigin);
        // Canvas calls act on later drawing in reverse order, so content is scaled first, then
        // turned, then moved, and the move is in unscaled, unrotated px.
        canvas.translate(this.translationX, this.translationY);
        canvas.rotate(this.rotationZ, pivotX, pivotY);
        // The camera is built only for a non-zero x or y rotation, which saves the work in the
        // flat case.
        if (this.n != 0.0F || this.o != 0.0F) {
            Camera camera = new Camera();
            camera.setLocation(0.0F, 0.0F, -this.q);
            camera.rotateX(this.n);
            camera.rotateY(-this.o);
            Matrix matrix = new Matrix();
            camera.getMatrix(matrix);
            // Moving the pivot to the origin before the camera matrix and back afterwards makes
            // the 3D turn happen about the pivot rather than the canvas origin.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
            canvas.concat(matrix);
        }
        canvas.scale(this.scaleX, this.scaleY, pivotX, pivotY);
        Path outline = null;
        // The outline is needed only for a clip or a shadow, and both shape and density are
        // required; createOutline places it at the origin, so offset moves it onto the box.
        if (this.shape != null && this.x != null && (this.clip || this.shadowElevation > 0.0F)) {
            outline = this.shape.createOutline(DrawScope.pack(width, height), this.layoutDirection, this.x);
            outline.offset(left, top);
        }
        if (outline != null && this.shadowElevation > 0.0F) {
            // As Shadows draws it: a faint fill in the ambient colour casting the spot colour.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // For example, elevation 8 blurs by 8 px and drops the shadow 4 px; 0.1 and 0.3 set
            // the opacity of the fill and of the shadow.
            paint.setColor(ColorValue.toArgb(ColorValue.withAlpha(0.1F, this.ambientShadowColor)));
            paint.setShadowLayer(this.shadowElevation, 0.0F, this.shadowElevation / 2.0F, ColorValue.toArgb(ColorValue.withAlpha(0.3F, this.spotShadowColor)));
            canvas.drawPath(outline, paint);
        }
        // The shadow is drawn before the clip, which would otherwise cut off the part that lies
        // outside the outline.
        if (outline != null && this.clip) {
            canvas.clipPath(outline);
        }
        boolean filtered = this.z instanceof ColorFilter || this.A != 0;
        // An offscreen layer is made only when something needs it: alpha below 1, strategy 1, or a
        // filter or blend mode.
        if (this.alpha < 1.0F || this.u == 1 || filtered) {
            Paint layerPaint = new Paint();
            // Clamped to 0..1, then scaled: alpha 0.5 gives 128 (127.5 rounded), and alpha 1.4
            // gives 255.
            layerPaint.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, this.alpha)) * 255.0F));
            if (this.z instanceof ColorFilter) {
                layerPaint.setColorFilter((ColorFilter) this.z);
            }
            // Paint.setBlendMode exists only from API 29, so below that the blend mode is not
            // applied.
            if (this.A != 0 && Build.VERSION.SDK_INT >= 29) {
                // A is an ordinal into BlendMode.values(); the check above has already ruled out
                // 0.
                layerPaint.setBlendMode(BlendMode.values()[this.A]);
            }
            // Bounded to the box, so the offscreen buffer is no bigger than the content; the
            // shadow was already drawn outside it.
            canvas.saveLayer(left, top, left + width, top + height, layerPaint);
        }
        return count;
    }
}
