/*
 * Serves as a draw callback: invoke receives a DrawScope and fills one rectangle. The position
 * comes from the state's fraction at draw time, not from the stored value. equals and hashCode
 * compare the state by reference, plus the color and the value.
 */
package unnamed;

/**
 * Draws a slider's thumb: a bar THUMB_WIDTH dp wide and as tall as the area, centred on where the
 * value sits along the width and kept inside it.
 */
public final class SliderThumbDrawer implements ActionCallback2 {
    public static final float THUMB_WIDTH = 4.0F;

    public final SliderState state;
    public final long color;
    /** The value drawn, so a drawer made for another value is another element and redraws. */
    public final float value;

    public SliderThumbDrawer(SliderState state, long color, float value) {
        this.state = state;
        this.color = color;
        this.value = value;
    }

    @Override
    public Object invoke(Object arg) {
        DrawScope scope = (DrawScope) arg;
        long size = scope.getSize();
        float width = DrawScope.unpackX(size);
        float thumbWidth = scope.toPx(THUMB_WIDTH);
        // For example, with width 100 px and a 4 dp thumb at density 2, the thumb is 8 px.
        // Fraction 0 gives -4, clamped to 0, and fraction 1 gives 96, clamped to 92, so the bar
        // stays inside the area.
        float left = NumberUtils.clamp(state.getTruncatedTickFraction() * width - thumbWidth / 2.0F, 0.0F, Math.max(width - thumbWidth, 0.0F));
        DrawScope.drawRect(scope, color, DrawScope.pack(left, 0.0F), DrawScope.pack(thumbWidth, DrawScope.unpackY(size)), 0);
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SliderThumbDrawer && ((SliderThumbDrawer) other).state == state
                && ((SliderThumbDrawer) other).color == color && ((SliderThumbDrawer) other).value == value;
    }

    @Override
    public int hashCode() {
        return (System.identityHashCode(state) * 31 + Long.hashCode(color)) * 31 + Float.hashCode(value);
    }
}
