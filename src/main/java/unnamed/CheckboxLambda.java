/*
 * Serves as both the composable content and the draw block of one checkbox. invoke(composer,
 * changed) lays out a clickable 20 box and attaches this same object through DrawBehindElement.
 * invoke(scope) then paints according to the checked value captured at construction, so a new
 * instance is needed for every value.
 */
package unnamed;

import android.graphics.Paint;

/**
 * The checkbox of a checkbox row: a 20 dp box that, as content, calls onCheckedChange with the
 * other value when clicked, and, as its drawing, paints a rounded outline in the muted text
 * colour when unchecked, or a filled primary square with a white tick when checked.
 */
public final class CheckboxLambda implements ComposableLambda, ActionCallback2 {
    public final ActionCallback2 onCheckedChange;
    public final boolean checked;

    public CheckboxLambda(ActionCallback2 onCheckedChange, boolean checked) {
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The click handler is rebuilt only when the callback instance or checked has changed, or
        // when nothing was remembered yet. Otherwise the remembered handler is reused across
        // recompositions.
        boolean clickChanged = composer.changedInstance(onCheckedChange) | composer.changedBoolean(checked);
        Object onClick = composer.rememberedValue();
        if (clickChanged || onClick == SharedHolder.defaultStyle) {
            onClick = new ToggleClickLambda(onCheckedChange, checked, (byte) 2);
            composer.updateRememberedValue(onClick);
        }
        ComposeModifier box = EffectsUtil.clickable(SizeModifiers.size(ModifierRoot.INSTANCE, 20.0F), true, null, (ValueProvider) onClick, 14);
        // The spacer only takes up the space; the drawing comes from invoke(Object) below, run
        // behind it by DrawBehindElement.
        Spacers.spacer(composer, box.then(new DrawBehindElement(this)));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scopeArg) {
        DrawScope scope = (DrawScope) scopeArg;
        long size = scope.getSize();
        // The stroke is a tenth and the corner a fifth of the shorter side, so a 40 px side gives
        // a stroke of 4 and a corner of 8.
        float side = Math.min(DrawScope.unpackX(size), DrawScope.unpackY(size));
        float stroke = side / 10.0F;
        float corner = side / 5.0F;
        Paint paint = scope.paint;
        paint.setStrokeWidth(stroke);
        if (!checked) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ColorValue.toArgb(ThemeColors.textMuted));
            // The outline is inset by half the stroke so that none of it is clipped at the edges.
            float inset = stroke / 2.0F;
            scope.canvas.drawRoundRect(inset, inset, side - inset, side - inset, corner, corner, paint);
            paint.setStyle(Paint.Style.FILL);
            return Unit.INSTANCE;
        }
        // The stroke width set above also serves as the tick's line width on the checked path.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorValue.toArgb(ThemeColors.primaryColor));
        scope.canvas.drawRoundRect(0.0F, 0.0F, side, side, corner, corner, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ColorValue.toArgb(ColorValue.white));
        scope.canvas.drawLine(side * 0.25F, side * 0.5F, side * 0.43F, side * 0.68F, paint);
        scope.canvas.drawLine(side * 0.43F, side * 0.68F, side * 0.75F, side * 0.32F, paint);
        // Style and cap are reset to fill and butt so the shared paint is left as it was found.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.BUTT);
        return Unit.INSTANCE;
    }
}
