package unnamed;

public final class IntrinsicSizeCalculator {
    public static IntrinsicSizeCalculator cached = null;
    public final LayoutDirection layoutDirection;
    public final yh2 density;
    public final k30 fontFamilyResolver;
    public final bh0 resolver;
    public final yh2 paragraphStyle;
    public float ascent;
    public float descent;

    public IntrinsicSizeCalculator(LayoutDirection layoutDirection, yh2 density, k30 fontFamilyResolver, bh0 resolver) {
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.resolver = resolver;
        this.paragraphStyle = n90.x(density, layoutDirection);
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
            yh2 style = this.paragraphStyle;
            sa0 empty = sa0.e;
            d9 oneLineParagraph = new d9(str, style, empty, empty, this.resolver, this.fontFamilyResolver, false);
            long constraints = fy.b(0, 0, 0, 0, 15);
            z8 oneLine = new z8(oneLineParagraph, 1, 1, constraints);
            d9 twoLineParagraph = new d9(m61.b, style, empty, empty, this.resolver, this.fontFamilyResolver, true);
            long constraints2 = fy.b(0, 0, 0, 0, 15);
            float f3 = new z8(twoLineParagraph, 2, 1, constraints2).f;
            f = oneLine.f;
            f2 = f3 - f;
            this.descent = f;
            this.ascent = f2;
        }
        if (i != 1) {
            g = Math.round(((i - 1) * f2) + f);
            if (g < 0) {
                g = 0;
            }
            if (g > ey.g(j)) {
                g = ey.g(j);
            }
        } else {
            g = ey.i(j);
        }
        return fy.a(ey.j(j), ey.h(j), g, ey.g(j));
    }
}
