/*
 * Measures and draws a String text through a LayoutCache. measure lays the text out for the
 * constraints and reports that size, and draw paints the cache's textLayout, clipped to its packed
 * size unless overflow is 3. getLayoutCache prefers the holder's cache while the holder is active
 * and has one. Otherwise it builds the node's own cache lazily, so nulling layoutCache makes the
 * next call rebuild it from the current fields.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * The modifier node of a text that may hold several paragraphs: it lays the text out within the
 * incoming constraints, takes the size of the layout and draws it. While its holder is active,
 * the holder's substituted text is laid out and drawn instead.
 */
public final class TextFieldCore extends FocusNode implements MeasurePolicy2, DrawNode {
    /** The text itself. */
    public String name;
    public TextStyleSpec layoutInput;
    public FontSource style;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    /**
     * While active and holding a cache, its substituted layout replaces the node's own in measure
     * and draw.
     */
    public TextFieldHolder holder;
    public LayoutCache layoutCache;

    public TextFieldCore(String name, TextStyleSpec layoutInput, FontSource style, int overflow, boolean softWrap, int maxLines, int minLines) {
        this.name = name;
        this.layoutInput = layoutInput;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    /** The cache of the text shown: the holder's while it is active, else the node's own. */
    public final LayoutCache getLayoutCache() {
        TextFieldHolder holder = this.holder;
        if (holder != null && holder.active && holder.layoutCache != null) {
            return holder.layoutCache;
        }
        LayoutCache cache = this.layoutCache;
        if (cache == null) {
            cache = new LayoutCache(this.name, this.layoutInput, this.style, this.overflow, this.softWrap, this.maxLines, this.minLines);
            this.layoutCache = cache;
        }
        return cache;
    }

    @Override // unnamed.MeasurePolicy2
    public final MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        LayoutCache cache = getLayoutCache();
        // Density and font scale are taken from the scope again before each layout.
        cache.updateDensity(new DensityImpl(scope.getDensity(), scope.getFontScale()));
        long size = cache.layoutWithConstraints(constraints, scope.getLayoutDirection()).size;
        // Width sits in the high 32 bits of size and height in the low: 0x000000C800000014 gives
        // 200 by 20.
        int width = (int) (size >> 32);
        int height = (int) size;
        long fixed = Constraints.fixed(width, height);
        // The measurable is asked for exactly the text's size, and that result goes into the
        // LayoutCallback given to measureDefault.
        MeasureResult placeable = measurable.toDpSize(fixed);
        return scope.measureDefault(width, height, EmptyMap.INSTANCE, new LayoutCallback(placeable, new Constraints(fixed), (byte) 12));
    }

    @Override // unnamed.DrawNode
    public final void draw(DrawScope scope) {
        LayoutCache cache = getLayoutCache();
        LineLayout lines = cache.textLayout;
        // With no textLayout in the cache only the content below draws.
        if (lines != null) {
            Canvas canvas = scope.canvas;
            int count = canvas.save();
            // Clipped text stays inside the node; visible overflow may draw past it.
            if (this.overflow != 3) {
                // lineCache is read as width in the high 32 bits and height in the low, as size is
                // in measure.
                canvas.clipRect(0, 0, (int) (cache.lineCache >> 32), (int) cache.lineCache);
            }
            lines.paint(canvas);
            canvas.restoreToCount(count);
        }
        scope.drawContent();
    }
}
