/*
 * Builds a new Android LinearGradient each time createShader is called, from the size of the area
 * drawn: the packed offsets are unpacked into floats, every colour becomes an ARGB int, and
 * infinite coordinates are replaced by the matching edge of that area.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.List;

/**
 * A linear gradient brush: colors (ColorValue) from start to end, two offsets packed as float bits,
 * x high and y low. An infinite coordinate stands for the far edge of the drawn area. stops holds
 * each colour's position from 0 to 1 (Float), or is null for colours spread evenly.
 */
public final class ColorValueRange extends ShaderBrush {
    public final List colors;
    public final List stops;
    public final long start;
    public final long end;

    public ColorValueRange(List colors, List stops, long start, long end) {
        this.colors = colors;
        this.stops = stops;
        this.start = start;
        this.end = end;
    }

    @Override
    public Shader createShader(long size) {
        float width = Float.intBitsToFloat((int) (size >> 32));
        // The mask keeps the low 32 bits: for a 100 by 50 area, width is 100f from the high half
        // and height is 50f from the low.
        float height = Float.intBitsToFloat((int) (size & 4294967295L));
        float startX = Float.intBitsToFloat((int) (start >> 32));
        float startY = Float.intBitsToFloat((int) (start & 4294967295L));
        float endX = Float.intBitsToFloat((int) (end >> 32));
        float endY = Float.intBitsToFloat((int) (end & 4294967295L));
        int[] argb = new int[colors.size()];
        for (int i = 0; i < argb.length; i++) {
            // Colours go through toArgb, so only their high 32 bits are used and an UNSPECIFIED
            // entry becomes transparent black.
            argb[i] = ColorValue.toArgb(((ColorValue) colors.get(i)).value);
        }
        float[] positions = null;
        if (stops != null) {
            positions = new float[stops.size()];
            for (int i = 0; i < positions.length; i++) {
                // Any Number is accepted; Android's LinearGradient rejects a positions array whose
                // length differs from that of the colours.
                positions[i] = ((Number) stops.get(i)).floatValue();
            }
        }
        // Example: an end of (infinity, 0) over a 200 by 80 area becomes (200, 0), a gradient
        // across the full width; CLAMP repeats the edge colours beyond both ends.
        return new LinearGradient(Float.isInfinite(startX) ? width : startX, Float.isInfinite(startY) ? height : startY,
                Float.isInfinite(endX) ? width : endX, Float.isInfinite(endY) ? height : endY, argb, positions, Shader.TileMode.CLAMP);
    }
}
