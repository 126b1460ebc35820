/*
 * Builds a surface composable from three resolved values: shape, content colour and border, each
 * taken from its argument or from its default bit. Background, clip and an optional border are
 * chained onto the caller's modifier, and the content is laid out in a box under a provided
 * content colour. The replace group and the provider are opened and closed in nested order.
 */
package unnamed;

/**
 * A surface: content in a box clipped to a shape and filled with a color, with its own content
 * color provided to what it holds.
 */
public final class SurfaceKt {
    private SurfaceKt() {
    }

    /**
     * Bits of defaults mark arguments left to their default: 2 shape (a rectangle), 8 contentColor
     * (the content color around the surface), 64 border (none). The elevations draw no shadow here.
     */
    public static void Surface(ComposeModifier modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            BorderElement border, TrackedComposable content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-513881741);
        // A null shape also falls back to the rectangle, so the modifier calls below never get
        // null.
        Shape usedShape = (defaults & 2) != 0 || shape == null ? RectangleShape.INSTANCE : shape;
        // With bit 8 the current LocalContentColor is read from the composer; otherwise the given
        // colour is used as it is.
        long usedContentColor = (defaults & 8) != 0 ? ((ColorValue) composer.consume(ContentColors.LocalContentColor)).value : contentColor;
        // Background is applied first and then the clip, both with the same shape.
        ComposeModifier surface = FloatMath.clip(BackgroundModifiers.background(modifier, color, usedShape), usedShape);
        if ((defaults & 64) == 0 && border != null) {
            surface = ShapeModifiers.border(surface, border.width, border.brush.value, usedShape);
        }
        // What the content reads as LocalContentColor is the resolved colour, whether it was
        // passed in or inherited.
        composer.startProvider(ContentColors.LocalContentColor.provides(new ColorValue(usedContentColor)));
        BoxUtil.box(surface, content, composer, 0);
        // The provider closes before the group, keeping the same nesting in which they were
        // opened.
        composer.endProvider();
        composer.endGroup();
    }
}
