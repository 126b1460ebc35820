/*
 * circular keeps one instance per call site in the composer's remembered slot, copies the latest
 * colors and stroke width into it on each composition, and draws it behind a 40 dp spacer. Being
 * remembered starts a Choreographer loop in doFrame that writes phase every frame. invoke reads
 * phase while drawing, so each write redraws the arc. Being forgotten or abandoned stops the loop.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.Choreographer;

/**
 * The indeterminate circular progress indicator, and, as an instance, its drawing: an arc that
 * turns round a 40 dp circle once every 1333 ms, growing and shrinking as it goes, over a track
 * circle. While the indicator is in the composition its phase state is written every display
 * frame, so the drawing, which reads it, is redone.
 */
public final class ProgressIndicators implements ActionCallback2, RememberObserver, Choreographer.FrameCallback {
    public static final long CYCLE_NANOS = 1_333_000_000L;

    /** Where the arc is in its cycle, from 0 to 1. */
    public final MutableState phase = StateFactoryKt.mutableStateOf(0.0F);
    public long color;
    public float strokeWidth;
    public long trackColor;
    private long startNanos = -1L;
    private boolean running;

    /**
     * Shows the indicator in color. Bit 1 of defaults leaves out modifier, bit 4 takes 4 dp as the
     * stroke width and bit 8 a transparent track. strokeCap and gapSize are not used: the arc has
     * round ends and no gap.
     */
    public static void circular(ComposeModifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed, int defaults) {
        ComposeModifier base = (defaults & 1) != 0 || modifier == null ? ModifierRoot.INSTANCE : modifier;
        Object remembered = composer.rememberedValue();
        // SharedHolder.defaultStyle marks an empty slot. The instance is created once and survives
        // recompositions, so its animation is not restarted.
        if (remembered == SharedHolder.defaultStyle) {
            remembered = new ProgressIndicators();
            composer.updateRememberedValue(remembered);
        }
        ProgressIndicators indicator = (ProgressIndicators) remembered;
        indicator.color = color;
        indicator.strokeWidth = (defaults & 4) != 0 ? 4.0F : strokeWidth;
        indicator.trackColor = (defaults & 8) != 0 ? ColorValue.transparent : trackColor;
        Spacers.spacer(composer, SizeModifiers.size(base, 40.0F).then(new DrawBehindElement(indicator)));
    }

    @Override
    public Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        float cycle = ((Float) phase.getValue()).floatValue();
        float width = scope.toPx(strokeWidth);
        long size = scope.getSize();
        float inset = width / 2.0F;
        // The oval is inset by half the stroke so the stroke stays inside the bounds. For example,
        // at density 2 a 40 dp box is 80 px and a 4 dp stroke is 8 px, so the oval spans 4 to 76.
        RectF oval = new RectF(inset, inset, DrawScope.unpackX(size) - inset, DrawScope.unpackY(size) - inset);
        Paint paint = scope.paint;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A fully transparent track, which is the default, is not drawn at all.
        if (ColorValue.alpha(trackColor) > 0.0F) {
            paint.setColor(ColorValue.toArgb(trackColor));
            scope.canvas.drawOval(oval, paint);
        }
        // The arc sweeps from 20 degrees out to 290 and back within each turn.
        float sweep = 20.0F + 270.0F * (float) Math.sin(Math.PI * cycle);
        paint.setColor(ColorValue.toArgb(color));
        // The start angle begins at -90 (the top) and advances 720 degrees per cycle: it is 90 at
        // phase 0.25 and 270 at phase 0.5.
        scope.canvas.drawArc(oval, cycle * 360.0F * 2.0F - 90.0F, sweep, false, paint);
        return Unit.INSTANCE;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // A frame callback that is already dispatched after stop ends here without posting again.
        if (!running) {
            return;
        }
        // The first frame after starting fixes the origin, so phase starts at 0.
        if (startNanos < 0L) {
            startNanos = frameTimeNanos;
        }
        // Phase is the elapsed time modulo one cycle, divided by the cycle. For example,
        // 2,000,000,000 ns elapsed leaves 667,000,000 ns, which gives about 0.5.
        phase.setValue((float) ((frameTimeNanos - startNanos) % CYCLE_NANOS) / CYCLE_NANOS);
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void onRemembered() {
        // Choreographer.getInstance needs a looper on the current thread, and without one the loop
        // is not started. running stops a second onRemembered from posting a second callback.
        if (!running && Looper.myLooper() != null) {
            running = true;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    @Override
    public void onForgotten() {
        stop();
    }

    @Override
    public void onAbandoned() {
        stop();
    }

    /**
     * startNanos is not reset, so a restarted loop continues the phase from the first start.
     */
    private void stop() {
        if (running) {
            running = false;
            Choreographer.getInstance().removeFrameCallback(this);
        }
    }
}
