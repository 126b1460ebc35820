/*
 * Draws a painter through a plain box whose modifier chain ends in a PainterElement, after filling
 * in the default alignment, scale and alpha.
 */
package unnamed;

/** Image composables. */
public class ComposeUnits {
    /** The content scale that fits the whole image inside the bounds, keeping its aspect ratio. */
    public static final ScaleRule fit = new EmptyMarker2((byte) 11);

    protected ComposeUnits() {
    }

    /**
     * Shows painter in a box sized by modifier, or by the painter's size where modifier leaves it
     * free. Bits 3, 4 and 5 of defaults take the default alignment (centre), content scale (fit)
     * and alpha (1); contentDescription is not used.
     */
    public static void image(kh1 painter, String contentDescription, ComposeModifier modifier, Alignment alignment, ScaleRule contentScale, float alpha,
            Composer composer, int changed, int defaults) {
        // A null alignment or scale also falls back to its default even when its defaults bit is
        // clear; alpha has no such null fallback.
        Alignment align = (defaults & 8) != 0 || alignment == null ? AppUtil.center : alignment;
        ScaleRule scale = (defaults & 16) != 0 || contentScale == null ? fit : contentScale;
        float opacity = (defaults & 32) != 0 ? 1.0F : alpha;
        ComposeModifier base = modifier != null ? modifier : ModifierRoot.INSTANCE;
        BoxUtil.box(base.then(new PainterElement(painter, align, scale, opacity)), composer, 0);
    }
}
