/*
 * Turns a line count into height constraints for text. The two cached heights start as NaN. Each
 * call derives its height from a single-line height plus one increment per extra line, clamped to
 * the incoming constraints.
 */
package unnamed;

public final class IntrinsicSizeCalculator {
    public static IntrinsicSizeCalculator cached = null;
    public final LayoutDirection layoutDirection;
    public final TextStyleSpec density;
    public final Density fontFamilyResolver;
    public final FontSource resolver;
    public final TextStyleSpec paragraphStyle;
    /**
     * The extra height each line after the first adds (two-line height minus one-line height); NaN
     * until measured.
     */
    public float ascent;
    /**
     * The height of a single line; NaN until measured.
     */
    public float descent;

    public IntrinsicSizeCalculator(LayoutDirection layoutDirection, TextStyleSpec density, Density fontFamilyResolver, FontSource resolver) {
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.resolver = resolver;
        // The paragraph style is resolved once, from the style spec and direction, and reused for
        // every measurement.
        this.paragraphStyle = TextStyleDefaults.resolve(density, layoutDirection);
        this.ascent = Float.NaN;
        this.descent = Float.NaN;
    }

    public final long computeLineHeight(int i, long j) {
        int g;
        float f = this.descent;
        float f2 = this.ascent;
        if (Float.isNaN(f) || Float.isNaN(f2)) {
            // measure a one-line and a two-line paragraph once and cache the results
            String str = m61.a;
            TextStyleSpec style = this.paragraphStyle;
            java.util.List empty = EmptyList.INSTANCE;
            TextLayout oneLineParagraph = new TextLayout(new TextContent(str), this.fontFamilyResolver, this.resolver, style, empty, false);
            long constraints = Constraints.createConstraints(0, 0, 0, 0, 15);
            LineLayout oneLine = new LineLayout(oneLineParagraph, constraints, 1, 1);
            TextLayout twoLineParagraph = new TextLayout(new TextContent(m61.b), this.fontFamilyResolver, this.resolver, style, empty, true);
            long constraints2 = Constraints.createConstraints(0, 0, 0, 0, 15);
            float f3 = new LineLayout(twoLineParagraph, constraints2, 2, 1).height;
            f = oneLine.height;
            f2 = f3 - f;
            this.descent = f;
            this.ascent = f2;
        }
        // For i lines the height is the first line plus (i-1) increments, rounded and clamped to
        // [0, maxHeight]; for example, a line of 20 and an increment of 18 with i = 3 give
        // round(2*18 + 20) = 56, and i = 0 clamps to at least 0.
        if (i != 1) {
            g = Math.round(((i - 1) * f2) + f);
            if (g < 0) {
                g = 0;
            }
            if (g > Constraints.maxHeight(j)) {
                g = Constraints.maxHeight(j);
            }
        } else {
            // A single line keeps the incoming minimum height.
            g = Constraints.minHeight(j);
        }
        // The width bounds pass through unchanged; the computed height becomes the minimum, and
        // the incoming maximum height is kept.
        return Constraints.create(Constraints.minWidth(j), Constraints.maxWidth(j), g, Constraints.maxHeight(j));
    }
}
