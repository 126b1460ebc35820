/*
 * Draws a line along the top of the draw area, lowered by half the stroke width so the whole
 * stroke stays inside.
 */
package unnamed;

public final class OffsetBorderDrawer implements ActionCallback2 {
    public final float strokeWidth;
    public final long color;

    public OffsetBorderDrawer(float strokeWidth, long color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }

    @Override
    public Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float width = this.strokeWidth;
        float offset = drawScope.toPx(width);
        float offset2 = drawScope.toPx(width) / 2.0f;
        // Offsets pack x into the high 32 bits and y into the low 32 bits
        long start = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(offset2) & 0xffffffffL);
        // The width comes from the high 32 bits of the packed size.
        float right = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        long end = (Float.floatToRawIntBits(drawScope.toPx(width) / 2.0f) & 0xffffffffL) | ((long) Float.floatToRawIntBits(right) << 32);
        DrawScope.drawLine(drawScope, this.color, start, end, offset, 0, null, 496);
        return Unit.INSTANCE;
    }
}
