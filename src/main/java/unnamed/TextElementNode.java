/*
 * Measures and draws a text through a ParagraphCache: measure lays the text out for the
 * constraints and reports that size, and draw paints the last layout result. getLayoutCache picks
 * the substitution's cache when a substitution is showing and has one. Otherwise it builds the
 * node's own cache lazily from its fields, so nulling layoutCache forces a rebuild with the
 * current values.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * The modifier node of a plain text: it lays the text out within the incoming constraints, takes
 * the size of the layout and draws it. When a substitution is set and showing, the substituted
 * text is laid out and drawn instead.
 */
public final class TextElementNode extends FocusNode implements MeasurePolicy2, DrawNode {
    public TextContent text;
    public TextStyleSpec style;
    public FontSource fontResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    /**
     * While its isShowingSubstitution is true and its cache exists, it replaces the node's own
     * text in measure and draw.
     */
    public TextSubstitutionValue substitution;
    /**
     * Replaced by TextElement's onTextLayout on every attach.
     */
    public ActionCallback2 onShowSubstitution;
    public ParagraphCache layoutCache;

    public TextElementNode(TextContent text, TextStyleSpec style, FontSource fontResolver, int overflow, boolean softWrap, int maxLines, int minLines, ActionCallback2 onShowSubstitution) {
        this.text = text;
        this.style = style;
        this.fontResolver = fontResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onShowSubstitution = onShowSubstitution;
    }

    /** The cache of the text shown: the substitution's while it is showing, else the node's own. */
    public final ParagraphCache getLayoutCache() {
        TextSubstitutionValue substitution = this.substitution;
        if (substitution != null && substitution.isShowingSubstitution && substitution.layoutCache != null) {
            return substitution.layoutCache;
        }
        ParagraphCache cache = this.layoutCache;
        if (cache == null) {
            // The cache gets the node's current fields and an empty list.
            cache = new ParagraphCache(this.text, this.style, this.fontResolver, this.overflow, this.softWrap, this.maxLines, this.minLines, EmptyList.INSTANCE);
            this.layoutCache = cache;
        }
        return cache;
    }

    @Override // unnamed.MeasurePolicy2
    public final MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        ParagraphCache cache = getLayoutCache();
        // Density and font scale come from the scope on every measure, before the layout.
        cache.setDensity(new DensityImpl(scope.getDensity(), scope.getFontScale()));
        long size = cache.layoutWithConstraints(constraints, scope.getLayoutDirection()).size;
        // The size packs width in the high 32 bits and height in the low 32: 0x0000006400000032
        // gives width 100 and height 50.
        int width = (int) (size >> 32);
        int height = (int) size;
        long fixed = Constraints.fixed(width, height);
        // The measurable is asked for exactly the text's size, and that result goes into the
        // LayoutCallback passed to measureDefault.
        MeasureResult placeable = measurable.toDpSize(fixed);
        return scope.measureDefault(width, height, EmptyMap.INSTANCE, new LayoutCallback(placeable, new Constraints(fixed), (byte) 12));
    }

    @Override // unnamed.DrawNode
    public final void draw(DrawScope scope) {
        SelectionState layout = getLayoutCache().lastResult;
        // Before any layout result exists nothing is painted, but the content below still draws.
        if (layout != null) {
            Canvas canvas = scope.canvas;
            // save and restoreToCount bracket the clip so it does not reach drawContent.
            int count = canvas.save();
            // Clipped text stays inside the node; visible overflow may draw past it.
            if (this.overflow != 3) {
                canvas.clipRect(0, 0, (int) (layout.size >> 32), (int) layout.size);
            }
            layout.paragraphs.paint(canvas);
            canvas.restoreToCount(count);
        }
        scope.drawContent();
    }
}
