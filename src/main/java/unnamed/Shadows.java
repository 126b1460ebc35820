/*
 * Builds a draw-behind modifier that paints a soft shadow under a shape. The static shadow factory
 * settles the colours and wraps a Shadows instance in a DrawBehindElement, and that instance's
 * invoke then runs at draw time on the DrawScope. The drawing borrows the scope's shared Paint, so
 * it resets the paint first and clears the shadow layer afterwards.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * The shadow modifier, and, as an instance, its drawing: shape's outline filled under a blurred
 * shadow as wide as the elevation and offset down by half of it. Holds the screen-share icon,
 * built on first use.
 */
public final class Shadows implements ActionCallback2 {
    /**
     * Static and mutable; ShareMenu reads it as the icon of its dialog.
     */
    public static IconSpec screenShareIcon;

    public final float elevation;
    public final Shape shape;
    public final long ambientColor;
    public final long spotColor;

    public Shadows(float elevation, Shape shape, long ambientColor, long spotColor) {
        this.elevation = elevation;
        this.shape = shape;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    /**
     * modifier, then a shadow of elevation dp under shape. Bits 8 and 16 of mask take black as the
     * ambient and the spot colour.
     */
    public static ComposeModifier shadow(ComposeModifier modifier, float elevation, Shape shape, long ambientColor, long spotColor, int mask) {
        // Mask bits override the colours passed in: mask 24 makes both black, mask 8 only the
        // ambient one, and mask 0 keeps both arguments.
        long ambient = (mask & 8) != 0 ? ColorValue.black : ambientColor;
        long spot = (mask & 16) != 0 ? ColorValue.black : spotColor;
        // A zero or negative elevation adds no element, so the caller gets back the very modifier
        // it passed.
        if (elevation <= 0.0F) {
            return modifier;
        }
        return modifier.then(new DrawBehindElement(new Shadows(elevation, shape, ambient, spot)));
    }

    /** modifier, then a shadow of elevation dp under shape, in color for both ambient and spot. */
    public static ComposeModifier shadow(ComposeModifier modifier, float elevation, long color, Shape shape) {
        // Mask 0 means the one colour is used as passed for both roles.
        return shadow(modifier, elevation, shape, color, color, 0);
    }

    @Override
    public Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        // Elevation is in dp. For example, 4 dp at density 2 gives an 8 px blur radius and a 4 px
        // downward offset.
        float radius = scope.toPx(elevation);
        Path outline = shape.createOutline(scope.getSize(), scope.getLayoutDirection(), scope);
        Paint paint = scope.paint;
        // The paint belongs to the scope and is reused by other drawers, so style, stroke or
        // shadow settings left on it must be cleared first.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The shape itself is filled with the ambient colour at 10% alpha, while the shadow layer
        // uses the spot colour at 30%.
        paint.setColor(ColorValue.toArgb(ColorValue.withAlpha(0.1F, ambientColor)));
        paint.setShadowLayer(radius, 0.0F, radius / 2.0F, ColorValue.toArgb(ColorValue.withAlpha(0.3F, spotColor)));
        scope.canvas.drawPath(outline, paint);
        // Removing the layer keeps later draws that use the same shared paint from casting this
        // shadow.
        paint.clearShadowLayer();
        return Unit.INSTANCE;
    }
}
