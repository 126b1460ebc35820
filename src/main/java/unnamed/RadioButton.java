/*
 * Emits the button as a 20 dp spacer that a DrawBehindElement draws with a RadioButton instance.
 * radioButton builds the modifier chain. invoke runs on each draw of the spacer and reads only the
 * three fields captured at composition, so new values reach the drawing only through a new
 * instance.
 */
package unnamed;

import android.graphics.Paint;

/**
 * A radio button: a 20 dp ring, with a dot inside while selected, in the colours of colors. A tap
 * runs onClick while enabled; a disabled button is drawn at 38 % alpha. The instance draws it.
 */
public final class RadioButton implements ActionCallback2 {
    public final boolean selected;
    public final boolean enabled;
    public final RadioColors colors;

    public RadioButton(boolean selected, boolean enabled, RadioColors colors) {
        this.selected = selected;
        this.enabled = enabled;
        this.colors = colors;
    }

    /** Emits the button; modifier may be null. */
    public static void radioButton(boolean selected, ValueProvider onClick, ComposeModifier modifier, boolean enabled, RadioColors colors, Composer composer, int changed) {
        // A null modifier starts the chain from ModifierRoot.INSTANCE, so the size and click
        // modifiers always have something to extend.
        ComposeModifier base = modifier == null ? ModifierRoot.INSTANCE : modifier;
        ComposeModifier sized = SizeModifiers.size(base, 20.0F);
        if (onClick != null) {
            // Without onClick the button takes no clicks, but it is still drawn, faded or not,
            // from its own enabled flag.
            sized = EffectsUtil.clickable(sized, enabled, null, onClick, 14);
        }
        Spacers.spacer(composer, sized.then(new DrawBehindElement(new RadioButton(selected, enabled, colors))));
    }

    @Override
    public Object invoke(Object scopeArg) {
        DrawScope scope = (DrawScope) scopeArg;
        long size = scope.getSize();
        // The radius is half the shorter side, and both circles are centred at (radius, radius),
        // the centre of the leading square of the box.
        float radius = Math.min(DrawScope.unpackX(size), DrawScope.unpackY(size)) / 2.0F;
        // The stroke is a fifth of the radius: a 20 dp box gives a radius of 10 dp, a stroke of 2
        // dp and, below, a 5 dp dot.
        float stroke = radius / 5.0F;
        int argb = ColorValue.toArgb(selected ? colors.selectedColor : colors.unselectedColor);
        if (!enabled) {
            // Only the alpha byte is scaled and the RGB bits are kept: an opaque 255 becomes
            // round(96.9) = 97, and an alpha of 0 stays 0.
            argb = Math.round((argb >>> 24) * 0.38F) << 24 | argb & 0xFFFFFF;
        }
        Paint paint = scope.paint;
        paint.setColor(argb);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // The ring's radius is pulled in by half the stroke, so the outer edge of the stroke
        // touches the box edge instead of being cut off: 10 − 1 = 9 dp in the example.
        scope.canvas.drawCircle(radius, radius, radius - stroke / 2.0F, paint);
        // The paint belongs to the scope, so its style is switched to fill before the dot, and it
        // is left in fill whether or not a dot is drawn.
        paint.setStyle(Paint.Style.FILL);
        if (selected) {
            scope.canvas.drawCircle(radius, radius, radius / 2.0F, paint);
        }
        return Unit.INSTANCE;
    }
}
