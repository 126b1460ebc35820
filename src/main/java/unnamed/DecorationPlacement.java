/*
 * Runs as the placement step of DecorationPolicy's measure result, placing each slot at the
 * offsets that measure computed and stored here. Positions are relative to the field's top-left
 * corner. Text and placeholder sit labelLine below the label's top.
 */
package unnamed;

/**
 * Places the measured slots of a text field's decoration as DecorationPolicy laid them out.
 */
public final class DecorationPlacement implements ActionCallback2 {
    public final MeasureResult container;
    public final MeasureResult leading;
    public final MeasureResult label;
    public final MeasureResult placeholder;
    public final MeasureResult text;
    public final int start;
    public final int top;
    public final int labelLine;
    public final int height;
    public final boolean labelMinimized;
    public final boolean showPlaceholder;

    public DecorationPlacement(MeasureResult container, MeasureResult leading, MeasureResult label, MeasureResult placeholder, MeasureResult text,
            int start, int top, int labelLine, int height, boolean labelMinimized, boolean showPlaceholder) {
        this.container = container;
        this.leading = leading;
        this.label = label;
        this.placeholder = placeholder;
        this.text = text;
        this.start = start;
        this.top = top;
        this.labelLine = labelLine;
        this.height = height;
        this.labelMinimized = labelMinimized;
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    public Object invoke(Object obj) {
        PlacementArea scope = (PlacementArea) obj;
        // The container fills the field from its origin and is placed first.
        PlacementArea.place(scope, container, 0, 0);
        // Centres the icon vertically: a 24 px icon in a 56 px field goes at y = 16.
        PlacementArea.place(scope, leading, start, (height - leading.getHeight()) / 2);
        // Label, placeholder and text all start right after the leading icon.
        int textStart = start + leading.getWidth();
        PlacementArea.place(scope, label, textStart, top);
        if (showPlaceholder) {
            PlacementArea.place(scope, placeholder, textStart, top + labelLine);
        }
        PlacementArea.place(scope, text, textStart, top + labelLine);
        return Unit.INSTANCE;
    }
}
