/*
 * Measures the five slots against the incoming constraints and returns a result whose placement is
 * a DecorationPlacement carrying every measured slot and offset. Padding and the leading icon's
 * width come off the text area's width first. Label, placeholder and text then share that width,
 * and the field's size follows from their largest width and stacked height.
 */
package unnamed;

import java.util.List;

/**
 * Lays out a text field's decoration from five slot nodes, in this order: container, leading
 * icon, label, placeholder and text. Inside the content padding the leading icon sits at the
 * start, centred vertically; the label, when minimized, takes a line above the text, otherwise it
 * sits over the text area; the placeholder shares the text area, shown only when showPlaceholder.
 * The container is measured last, at exactly the size of the whole field, and placed under the
 * rest.
 */
public final class DecorationPolicy implements ComposerState {
    public final Padding padding;
    public final boolean labelMinimized;
    public final boolean showPlaceholder;

    public DecorationPolicy(Padding padding, boolean labelMinimized, boolean showPlaceholder) {
        this.padding = padding;
        this.labelMinimized = labelMinimized;
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    public MeasureResult measure(Measurer measurer, List list, long constraints) {
        // Padding is given in dp and is converted to whole pixels by rounding.
        int start = Math.round(measurer.toPx(padding.start));
        int top = Math.round(measurer.toPx(padding.top));
        int end = Math.round(measurer.toPx(padding.end));
        int bottom = Math.round(measurer.toPx(padding.bottom));
        // With no width bound, every width below stays unbounded too.
        int maxWidth = Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : Constraints.INFINITY;
        long loose = Constraints.create(0, maxWidth, 0, Constraints.INFINITY);
        MeasureResult leading = ((LayoutMeasurable) list.get(1)).toDpSize(loose);
        // Example: maxWidth 300, padding 16 on each side and a 40 px icon leave 228; an icon that
        // is too wide gives 0, not a negative width.
        int textMax = maxWidth == Constraints.INFINITY ? Constraints.INFINITY : Math.max(0, maxWidth - start - end - leading.getWidth());
        long textConstraints = Constraints.create(0, textMax, 0, Constraints.INFINITY);
        MeasureResult label = ((LayoutMeasurable) list.get(2)).toDpSize(textConstraints);
        MeasureResult placeholder = ((LayoutMeasurable) list.get(3)).toDpSize(textConstraints);
        MeasureResult text = ((LayoutMeasurable) list.get(4)).toDpSize(textConstraints);
        // A minimized label takes its own line above the text; otherwise it overlaps the text area
        // and only adds to textHeight.
        int labelLine = labelMinimized ? label.getHeight() : 0;
        int textHeight = Math.max(text.getHeight(), Math.max(showPlaceholder ? placeholder.getHeight() : 0, labelMinimized ? 0 : label.getHeight()));
        int textWidth = Math.max(text.getWidth(), Math.max(label.getWidth(), placeholder.getWidth()));
        int width = Constraints.constrainWidth(constraints, start + leading.getWidth() + textWidth + end);
        // Example: top 8, a 16 px minimized label, 24 px text and bottom 8 give 56, unless the
        // icon is taller; the constraints then clamp the result.
        int height = Constraints.constrainHeight(constraints, Math.max(top + labelLine + textHeight + bottom, leading.getHeight()));
        MeasureResult container = ((LayoutMeasurable) list.get(0)).toDpSize(Constraints.fixed(width, height));
        return measurer.measureDefault(width, height, EmptyMap.INSTANCE,
                new DecorationPlacement(container, leading, label, placeholder, text, start, top, labelLine, height, labelMinimized, showPlaceholder));
    }
}
