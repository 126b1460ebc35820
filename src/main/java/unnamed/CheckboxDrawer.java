/*
 * Paints a checkbox in three layers through the scope's shared Paint: a rounded fill, then an
 * outline inset by half its stroke, then a two-segment tick only when checked. Each layer picks
 * its colour from colors using the checked and enabled pair. The paint's style and cap are put
 * back at the end.
 */
package unnamed;

import android.graphics.Paint;

/**
 * Draws a checkbox over its whole area: a square with corners rounded by a tenth of its side,
 * filled and ticked while checked, outlined while not, in the colours of colors (the disabled ones
 * when not enabled).
 */
public final class CheckboxDrawer implements ActionCallback2 {
    public final boolean checked;
    public final boolean enabled;
    public final TextStyleResult colors;

    public CheckboxDrawer(boolean checked, boolean enabled, TextStyleResult colors) {
        this.checked = checked;
        this.enabled = enabled;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object scopeArg) {
        DrawScope scope = (DrawScope) scopeArg;
        long size = scope.getSize();
        // Uses the shorter side, so a non-square area gets a square at its top-left corner; an
        // area of 48 by 40 gives a 40 square.
        float side = Math.min(DrawScope.unpackX(size), DrawScope.unpackY(size));
        // The stroke is a ninth of the side and the corner radius a tenth, so a side of 36 gives a
        // stroke of 4 and a radius of 3.6.
        float stroke = side / 9.0F;
        float radius = side / 10.0F;
        Paint paint = scope.paint;
        // The fill colour is chosen by checked first, then by enabled.
        long box = checked ? (enabled ? colors.checkedBoxColor : colors.disabledCheckedBoxColor)
                : (enabled ? colors.uncheckedBoxColor : colors.disabledUncheckedBoxColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorValue.toArgb(box));
        scope.canvas.drawRoundRect(0.0F, 0.0F, side, side, radius, radius, paint);
        long border = !enabled ? (checked ? colors.disabledBorderColor : colors.disabledUncheckedBorderColor)
                : (checked ? colors.checkedBorderColor : colors.uncheckedBorderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(ColorValue.toArgb(border));
        // Insetting by half the stroke keeps the whole stroke inside the square; a stroke of 4 is
        // drawn from 2 to side minus 2.
        float half = stroke / 2.0F;
        scope.canvas.drawRoundRect(half, half, side - half, side - half, radius, radius, paint);
        if (checked) {
            // The tick runs from the left middle down to a point below the centre and up to the top right.
            paint.setColor(ColorValue.toArgb(colors.checkedCheckmarkColor));
            paint.setStrokeCap(Paint.Cap.ROUND);
            scope.canvas.drawLine(side * 0.25F, side * 0.5F, side * 0.42F, side * 0.67F, paint);
            scope.canvas.drawLine(side * 0.42F, side * 0.67F, side * 0.75F, side * 0.33F, paint);
            // The cap and fill style are restored so later drawing with the scope's paint does not
            // inherit them.
            paint.setStrokeCap(Paint.Cap.BUTT);
        }
        paint.setStyle(Paint.Style.FILL);
        return Unit.INSTANCE;
    }
}
