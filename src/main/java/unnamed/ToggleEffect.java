/*
 * Single callback class whose behaviour is chosen by a stored id, with each variant applying one
 * captured boolean. Ids 0 and 1 draw into a DrawScope, and only when the flag is true. Ids 2 to 4,
 * and any other id, return a copy of a CallState in which one boolean field is set to the flag.
 */
package unnamed;

public final class ToggleEffect implements ActionCallback2 {
    /**
     * Selects the branch in invoke; any value other than 0 to 4 takes the default branch.
     */
    public final byte $r8$classId;
    public final boolean enabled;

    public ToggleEffect(byte b, boolean z) {
        this.$r8$classId = b;
        this.enabled = z;
    }

    @Override // unnamed.ActionCallback2
    public final Object invoke(Object obj) {
        boolean z = this.enabled;
        Unit unit = Unit.a;
        switch (this.$r8$classId) {
            case 0: {
                DrawScope drawScope = (DrawScope) obj;
                drawScope.getClass();
                if (z) {
                    long color = ColorValue.fromArgb(234881023);
                    // The width is 2 converted to pixels by the scope, so the strip's thickness
                    // follows screen density rather than the canvas size.
                    float width = drawScope.toPx(2.0f);
                    // height sits in the low 32 bits of the packed size
                    float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                    // The rect size packs the width into the high 32 bits and the height into the
                    // low 32 bits. With offset 0 the strip runs the full height along the left
                    // edge.
                    DrawScope.drawRect(drawScope, color, 0L, (((long) Float.floatToRawIntBits(width)) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL), 122);
                }
                return unit;
            }
            case 1: {
                DrawScope drawScope2 = (DrawScope) obj;
                drawScope2.getClass();
                if (z) {
                    long color = ColorValue.transparent;
                    float height = Float.intBitsToFloat((int) (drawScope2.getSize() & 0xffffffffL));
                    // packs x = 0 and y = height into one value
                    long offset = (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
                    // The canvas width comes from the high 32 bits of the packed size.
                    float width = Float.intBitsToFloat((int) (drawScope2.getSize() >> 32));
                    float height2 = Float.intBitsToFloat((int) (drawScope2.getSize() & 0xffffffffL));
                    // The end point is the bottom-right corner. On a 100 by 40 canvas the line
                    // runs from (0, 40) to (100, 40), along the bottom edge.
                    long size = (0xffffffffL & Float.floatToRawIntBits(height2)) | (((long) Float.floatToRawIntBits(width)) << 32);
                    DrawScope.drawLine(drawScope2, color, offset, size, drawScope2.toPx(2.0f), 0, null, 496);
                }
                return unit;
            }
            case 2:
                CallState state = (CallState) obj;
                state.getClass();
                // Here z is passed in position 4, and the trailing mask is 1048575 minus 16, with
                // only bit 4 clear. Under the copy-with-defaults convention, every other field
                // keeps the receiver's value and the zeros and nulls are ignored.
                return CallState.copy(state, 0, null, null, null, z, null, false, false, false, false, false, false, false, 0, 0, 0.0f, 0, null, null, false, 1048559);
            case 3:
                CallState state2 = (CallState) obj;
                state2.getClass();
                // Same pattern with z in position 9; the mask is 1048575 minus 512, which clears
                // bit 9.
                return CallState.copy(state2, 0, null, null, null, false, null, false, false, false, z, false, false, false, 0, 0, 0.0f, 0, null, null, false, 1048063);
            case 4:
                CallState state3 = (CallState) obj;
                state3.getClass();
                // z is in position 8; the mask is 1048575 minus 256, which clears bit 8.
                return CallState.copy(state3, 0, null, null, null, false, null, false, false, z, false, false, false, false, 0, 0, 0.0f, 0, null, null, false, 1048319);
            default:
                CallState state4 = (CallState) obj;
                state4.getClass();
                // z is in position 10; the mask is 1048575 minus 1024, which clears bit 10.
                return CallState.copy(state4, 0, null, null, null, false, null, false, false, false, false, z, false, false, 0, 0, 0.0f, 0, null, null, false, 1047551);
        }
    }
}
