/*
 * Paints a switch on a draw scope: the track first, then the thumb over it. It reuses the scope's
 * paint with a fill style and takes the SwitchColors for the checked state, faded when the switch
 * is disabled.
 */
package unnamed;

import android.graphics.Paint;

/**
 * Draws a switch over its whole area: a track rounded to half its height, and the thumb, a circle
 * inset by a fifth of the height, at the end when checked and at the start when not. A disabled
 * switch is drawn at 38 % alpha.
 */
public final class SwitchDrawer implements ActionCallback2 {
    public final boolean checked;
    public final boolean enabled;
    public final SwitchColors colors;

    public SwitchDrawer(boolean checked, boolean enabled, SwitchColors colors) {
        this.checked = checked;
        this.enabled = enabled;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object scopeArg) {
        DrawScope scope = (DrawScope) scopeArg;
        long size = scope.getSize();
        float width = DrawScope.unpackX(size);
        float height = DrawScope.unpackY(size);
        float alpha = enabled ? 1.0F : 0.38F;
        Paint paint = scope.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(faded(colors.trackColor(checked), alpha));
        float radius = height / 2.0F;
        scope.canvas.drawRoundRect(0.0F, 0.0F, width, height, radius, radius, paint);
        // The thumb radius is 0.3 of the height: at height 20 the track radius is 10 and the thumb
        // radius 6, leaving a 4-pixel rim.
        float thumbRadius = radius - height / 5.0F;
        // Right-to-left flips the side: checked puts the thumb at the right in LTR and at the left
        // in RTL.
        boolean atEnd = checked == (scope.getLayoutDirection() != LayoutDirection.Rtl);
        float centerX = atEnd ? width - radius : radius;
        paint.setColor(faded(colors.thumbColor(checked), alpha));
        scope.canvas.drawCircle(centerX, radius, thumbRadius, paint);
        return Unit.INSTANCE;
    }

    /** The ARGB of color with its alpha multiplied by alpha. */
    private static int faded(long color, float alpha) {
        int argb = ColorValue.toArgb(color);
        // Only the top byte is scaled: alpha 0xFF at 0.38 rounds 96.9 to 97 (0x61), and the RGB
        // bits are kept.
        return Math.round((argb >>> 24) * alpha) << 24 | argb & 0xFFFFFF;
    }
}
