/*
 * Measures the sample line with an Android TextPaint and caches the result in minSize. The
 * constructor measures once. update swaps in new inputs and measures again only when the layout
 * direction, density or style differs, so repeated calls with the same values cost no measurement.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * The smallest size of a text field: that of a line of ten "H" in its style, under a layout
 * direction, density and typeface resolver. minSize (packed int width high, height low) is
 * measured again whenever one of them changes.
 */
public final class MinSizeState {
    private static final String SAMPLE = "HHHHHHHHHH";

    public LayoutDirection layoutDirection;
    public Density density;
    public StyleResolver resolver;
    public TextStyleSpec style;
    public long minSize;

    public MinSizeState(LayoutDirection layoutDirection, Density density, StyleResolver resolver, TextStyleSpec style) {
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.resolver = resolver;
        this.style = style;
        this.minSize = computeMinSize();
    }

    /**
     * Sets the given values and measures again when any changed. Bits of mask keep the current
     * value instead of the given one: 1 the layout direction, 2 the density, 4 the resolver, 8
     * the style (16 is the typeface, which follows the resolver).
     */
    public static void update(MinSizeState state, LayoutDirection layoutDirection, Density density, TextStyleSpec style, int mask) {
        // Each mask bit chooses between keeping the current value and taking the one passed in.
        LayoutDirection newDirection = (mask & 1) != 0 ? state.layoutDirection : layoutDirection;
        Density newDensity = (mask & 2) != 0 ? state.density : density;
        TextStyleSpec newStyle = (mask & 8) != 0 ? state.style : style;
        // Direction is compared by reference, and density and style by equality. Only a change in
        // one of these three triggers a new measurement; the resolver is never replaced here.
        if (newDirection != state.layoutDirection || !EqualsUtil.areEqual(newDensity, state.density)
                || !EqualsUtil.areEqual(newStyle, state.style)) {
            state.layoutDirection = newDirection;
            state.density = newDensity;
            state.style = newStyle;
            state.minSize = state.computeMinSize();
        }
    }

    /** The size of the sample line drawn in the style. */
    private long computeMinSize() {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // An unspecified size falls back to 14, which is then scaled into pixels. For example, 14
        // × density 2 × font scale 1 gives 28 px.
        float fontSize = TextStyleSpec.isUnspecified(style.fontSize) ? 14.0F : TextUnitUtils.valueOf(style.fontSize);
        paint.setTextSize(fontSize * density.getDensity() * density.getFontScale());
        // Without a resolver, or when it resolves no typeface, the paint keeps its default
        // typeface.
        Typeface typeface = resolver != null ? resolver.resolve(style) : null;
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = (int) Math.ceil(paint.measureText(SAMPLE));
        // ascent is negative above the baseline, so descent minus ascent is the full line height.
        // Both sizes are rounded up to whole pixels.
        int height = (int) Math.ceil(metrics.descent - metrics.ascent);
        // Masking the height stops its sign bits from spreading over the width held in the high
        // half.
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
