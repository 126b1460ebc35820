/*
 * Caches one text layout and the inputs it was made from. update and setDensity record new inputs
 * and clear the cached result, and layoutWithConstraints either returns the cached SelectionState
 * or builds a new one from TextLayout and LineLayout. Writing the public fields directly keeps the
 * old layout, because only update and setDensity clear it.
 */
package unnamed;

import java.util.List;

/**
 * The inputs of one paragraph of plain text and its layout, kept until an input or the density
 * changes.
 */
public final class ParagraphCache {
    public TextContent text;
    public TextStyleSpec style;
    public FontSource fontResolver;
    /** 1 clips, 2 ends the last line shown in an ellipsis. */
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public List placeholders;
    public Density density;
    /** The last layout made, null when an input changed since it was made. */
    public SelectionState lastResult;

    public ParagraphCache(TextContent text, TextStyleSpec style, FontSource fontResolver, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders) {
        this.text = text;
        this.style = style;
        this.fontResolver = fontResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
    }

    /** Takes new inputs and drops the layout made from the old ones. */
    public final void update(TextContent text, TextStyleSpec style, FontSource fontResolver, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders) {
        this.text = text;
        this.style = style;
        this.fontResolver = fontResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        this.lastResult = null;
    }

    /** Takes the density text is measured with; a different one drops the layout. */
    public final void setDensity(Density density) {
        // A null-safe comparison: null to null keeps the layout, while null to a value, a value to
        // null, or a value not equal to the old one drops it.
        if (density == null ? this.density != null : !density.equals(this.density)) {
            this.density = density;
            this.lastResult = null;
        }
    }

    /**
     * The text laid out within constraints in direction, its size kept within the constraints;
     * the last layout is reused while it was made from the same constraints and direction.
     */
    public final SelectionState layoutWithConstraints(long constraints, LayoutDirection direction) {
        SelectionState last = this.lastResult;
        // Reuse needs the same packed constraints, the same direction and intrinsics that do not
        // report themselves stale, and any miss rebuilds everything.
        if (last != null && last.input.constraints == constraints && last.input.direction == direction
                && !last.paragraphs.intrinsics.isStale()) {
            return last;
        }
        // Without a density set, a DensityImpl of 1 and 1 is used for measuring.
        Density density = this.density != null ? this.density : new DensityImpl(1.0F, 1.0F);
        // The style is resolved against the layout direction before the text is measured.
        TextStyleSpec resolved = TextStyleDefaults.resolve(this.style, direction);
        TextLayout intrinsics = new TextLayout(this.text, density, this.fontResolver, resolved, this.placeholders, this.softWrap);
        LineLayout paragraphs = new LineLayout(intrinsics, constraints, this.maxLines, this.overflow);
        // The paragraph size is rounded up and clamped to the constraints: a width of 120.2 in
        // 0..100 gives 100, and a height of 40.3 with a minimum of 50 gives 50.
        int width = Math.max(Constraints.minWidth(constraints), Math.min(Constraints.maxWidth(constraints), (int) Math.ceil(paragraphs.width)));
        int height = Math.max(Constraints.minHeight(constraints), Math.min(Constraints.maxHeight(constraints), (int) Math.ceil(paragraphs.height)));
        // The input records every value the layout depends on, including the constraints that the
        // next call compares against.
        LayoutInput input = new LayoutInput(this.text, this.style, this.placeholders, this.maxLines, this.softWrap, this.overflow,
                density, direction, this.fontResolver, constraints);
        // The width goes in the high 32 bits and the height in the low 32 bits, masked so the
        // height cannot spill into the width.
        SelectionState result = new SelectionState(input, paragraphs, ((long) width << 32) | (height & 0xffffffffL));
        this.lastResult = result;
        return result;
    }
}
