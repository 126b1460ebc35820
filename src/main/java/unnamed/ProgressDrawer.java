/*
 * Drives progress output from a readable state, choosing the action by a type byte. Types 0 and
 * any unknown type pass the current value as a float to a progress sink, while type 1 draws two
 * circles in a draw scope, a widening, fading highlight and a second circle with a radius of 0.
 */
package unnamed;

public final class ProgressDrawer implements ActionCallback2 {
    public final ReadableState state;
    public final byte type;

    public ProgressDrawer(ReadableState progress, byte type) {
        this.type = type;
        this.state = progress;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.type;
        Unit result = Unit.INSTANCE;
        ReadableState source = this.state;
        switch (kind) {
            case 0:
                ((ProgressSink) arg).setProgress(((Number) source.getValue()).floatValue());
                return result;
            case 1:
                DrawScope donutScope = (DrawScope) arg;
                float percent = ((Number) source.getValue()).floatValue();
                long trackColor = FloatMath.color(4293870660L);
                // Progress is scaled so 0.7 already counts as full, then clamped at 1; e.g. 0.35
                // gives ratio 0.5, highlight alpha 0.3 and a radius grown by half of 7 dp.
                float ratio = percent / 0.7f;
                if (ratio > 1f) {
                    ratio = 1f;
                }
                float remaining = 1f - ratio;
                float highlightAlpha = 0.6f * remaining;
                long highlightColor = ColorValue.withAlpha(highlightAlpha, FloatMath.color(4293870660L));
                // The base radius is half the smaller side of the drawing area, so the circle fits
                // before it widens.
                float outerRadius = SizeUtils.minDimension(donutScope.getSize()) / 2f;
                outerRadius += donutScope.toPx(7f) * ratio;
                DrawScope.drawCircle(donutScope, highlightColor, outerRadius, 0L, null, 124);
                float trackStroke = 0f;
                DrawScope.drawCircle(donutScope, trackColor, trackStroke, 0L, null, 126);
                return result;
            default:
                ((ProgressSink) arg).setProgress(((Number) source.getValue()).floatValue());
                return result;
        }
    }
}
