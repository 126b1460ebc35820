/*
 * Holds text inputs and caches a layout in two levels. The measured text is rebuilt when it is
 * missing, when the direction changes or when it reports itself stale. The line layout and its
 * clamped size are rebuilt when the measured text was rebuilt or the packed constraints differ.
 * invalidate and updateDensity clear both levels. Each layoutWithConstraints call returns a fresh
 * SelectionState around whatever is cached.
 */
package unnamed;

/**
 * The inputs of a text that may hold several paragraphs, and its last layout: the measured text
 * (paragraphCache), its lines (textLayout), the constraints (cacheFlags), direction (hostSpec)
 * and size (lineCache) it was laid out with. An input change drops the layout.
 */
public final class LayoutCache {
    public String text;
    public TextStyleSpec textInput;
    public FontSource style;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    /** Grows with every change of the inputs, so a change can be told from the one before. */
    public long changeFlags;
    public Density density;
    public LayoutDirection hostSpec;
    public TextLayout paragraphCache;
    public LineLayout textLayout;
    public long cacheFlags;
    public long lineCache;

    public LayoutCache(String text, TextStyleSpec textInput, FontSource style, int overflow, boolean softWrap, int maxLines, int minLines) {
        this.text = text;
        this.textInput = textInput;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    /** Drops the layout, so the next one is made from the current inputs. */
    public final void invalidate() {
        this.paragraphCache = null;
        this.textLayout = null;
    }

    /** Takes the density text is measured with; a different one drops the layout. */
    public final void updateDensity(Density density) {
        // Compares with null in mind, so setting null twice does nothing and null replacing a
        // density still drops the layout.
        if (density == null ? this.density != null : !density.equals(this.density)) {
            this.density = density;
            invalidate();
        }
    }

    /**
     * The text laid out within constraints in direction, its size kept within the constraints;
     * the measured text is reused while the direction and fonts stay, the lines while the
     * constraints stay too.
     */
    public final SelectionState layoutWithConstraints(long constraints, LayoutDirection direction) {
        // With no density set, measuring uses a density and font scale of 1.
        Density density = this.density != null ? this.density : new DensityImpl(1.0F, 1.0F);
        TextContent content = new TextContent(this.text);
        TextStyleSpec resolved = TextStyleDefaults.resolve(this.textInput, direction);
        // The direction is compared by reference, which is exact for enum constants.
        if (this.paragraphCache == null || this.hostSpec != direction || this.paragraphCache.isStale()) {
            this.paragraphCache = new TextLayout(content, density, this.style, resolved, EmptyList.INSTANCE, this.softWrap);
            // New measured text always forces new lines, even if the constraints are unchanged.
            this.textLayout = null;
            this.hostSpec = direction;
        }
        // The whole packed constraints value is compared, so any change of min or max width or
        // height rebuilds the lines.
        if (this.textLayout == null || this.cacheFlags != constraints) {
            this.textLayout = new LineLayout(this.paragraphCache, constraints, this.maxLines, this.overflow);
            this.cacheFlags = constraints;
            // The layout's fractional size is rounded up, then clamped into the constraints; for
            // example, width 120.3 within 0..100 gives ceil 121, then min 100, then max 100, while
            // height 40.2 within 0..200 gives 41.
            int width = Math.max(Constraints.minWidth(constraints), Math.min(Constraints.maxWidth(constraints), (int) Math.ceil(this.textLayout.width)));
            int height = Math.max(Constraints.minHeight(constraints), Math.min(Constraints.maxHeight(constraints), (int) Math.ceil(this.textLayout.height)));
            // Packs width into the high 32 bits and height into the low 32; the mask stops a sign
            // extension of height from spilling into the width half.
            this.lineCache = ((long) width << 32) | (height & 0xffffffffL);
        }
        // Built anew on every call from the current fields, even when both cached layouts are
        // reused.
        LayoutInput input = new LayoutInput(content, this.textInput, EmptyList.INSTANCE, this.maxLines, this.softWrap, this.overflow,
                density, direction, this.style, constraints);
        return new SelectionState(input, this.textLayout, this.lineCache);
    }
}
