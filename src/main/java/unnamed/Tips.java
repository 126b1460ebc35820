/*
 * Each composable builds or reuses one remembered Tips, copies its parameters into it, and places
 * a sized spacer with a DrawBehindElement of it, whose invoke paints. As a RememberObserver it
 * runs a Choreographer loop from remembering until forgetting; doFrame writes phase, which invoke
 * reads. The determinate form sets progress instead, so no loop runs.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Looper;
import android.view.Choreographer;

/**
 * The indeterminate linear progress indicator, and, as an instance, its drawing: a 4 dp bar whose
 * indicator segment runs from the start to the end of the track every 1333 ms. While it is in the
 * composition its phase state is written every display frame, so the drawing, which reads it, is
 * redone.
 */
public final class Tips implements ActionCallback2, RememberObserver, Choreographer.FrameCallback {
    /** Where the segment is in its run, from 0 to 1. */
    public final MutableState phase = StateFactoryKt.mutableStateOf(0.0F);
    public long color;
    public long trackColor;
    /** 0 butt, 1 round, 2 square ends. */
    public int strokeCap;
    /** The dp left clear between the segment and the track on each side. */
    public float gapSize;
    /** For the determinate form: gives the filled fraction, 0 to 1; null for the running segment. */
    public ValueProvider progress;
    /**
     * Holds -1 until the first frame arrives; doFrame then measures the phase from that frame's
     * time.
     */
    private long startNanos = -1L;
    private boolean running;

    /** Shows the indicator in color over a track of trackColor, 240 dp wide unless modifier sizes it. */
    public static void render(ComposeModifier modifier, long color, long trackColor, int strokeCap, float gapSize, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        // The sentinel means nothing is remembered yet at this slot, so a new instance is made and
        // stored.
        if (remembered == SharedHolder.defaultStyle) {
            remembered = new Tips();
            composer.updateRememberedValue(remembered);
        }
        Tips indicator = (Tips) remembered;
        // Copied on every composition, so new colours or caps take effect at the next draw.
        indicator.color = color;
        indicator.trackColor = trackColor;
        indicator.strokeCap = strokeCap;
        indicator.gapSize = gapSize;
        ComposeModifier base = modifier == null ? ModifierRoot.INSTANCE : modifier;
        Spacers.spacer(composer, SizeModifiers.height(SizeModifiers.width(base, 240.0F), 4.0F).then(new DrawBehindElement(indicator)));
    }

    /**
     * The determinate form: the bar filled in color from the start to the fraction that progress
     * gives, read while drawing. Bit 8 of defaults takes the theme's surface as trackColor.
     */
    public static void determinate(ValueProvider progress, ComposeModifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Object stopIndicator, Composer composer, int changed, int defaults) {
        Object remembered = composer.rememberedValue();
        if (remembered == SharedHolder.defaultStyle) {
            Tips created = new Tips();
            // Set before the instance is remembered, so onRemembered already sees a non-null
            // progress and never starts the frame loop.
            created.progress = progress;
            remembered = created;
            composer.updateRememberedValue(remembered);
        }
        Tips indicator = (Tips) remembered;
        indicator.progress = progress;
        indicator.color = color;
        // With the bit set, the trackColor argument is ignored.
        indicator.trackColor = (defaults & 8) != 0 ? ThemeColors.SURFACE : trackColor;
        indicator.strokeCap = strokeCap;
        indicator.gapSize = gapSize;
        ComposeModifier base = modifier == null ? ModifierRoot.INSTANCE : modifier;
        Spacers.spacer(composer, SizeModifiers.height(SizeModifiers.width(base, 240.0F), 4.0F).then(new DrawBehindElement(indicator)));
    }

    @Override
    public Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        // Reading the state while drawing is what ties the redraws to doFrame's writes.
        float cycle = ((Float) phase.getValue()).floatValue();
        long size = scope.getSize();
        float width = DrawScope.unpackX(size);
        float height = DrawScope.unpackY(size);
        float y = height / 2.0F;
        // The head leads by 0.4 of the run, so the segment enters at the start and leaves at the end.
        float head = Math.min(1.0F, cycle * 1.4F) * width;
        float tail = Math.max(0.0F, cycle * 1.4F - 0.4F) * width;
        if (progress != null) {
            // Out-of-range progress is clamped, so 1.3 fills the bar and a negative value fills
            // nothing.
            head = NumberUtils.clamp(((Number) progress.getValue()).floatValue(), 0.0F, 1.0F) * width;
            tail = 0.0F;
        }
        float gap = scope.toPx(gapSize);
        Paint paint = scope.paint;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(height);
        paint.setStrokeCap(strokeCap == 1 ? Paint.Cap.ROUND : strokeCap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
        if (ColorValue.alpha(trackColor) > 0.0F) {
            paint.setColor(ColorValue.toArgb(trackColor));
            // The track is drawn on each side of the segment, and each part is left out when the
            // gap leaves it no length.
            if (tail - gap > 0.0F) {
                scope.canvas.drawLine(0.0F, y, tail - gap, y, paint);
            }
            if (head + gap < width) {
                scope.canvas.drawLine(head + gap, y, width, y, paint);
            }
        }
        if (head > tail) {
            paint.setColor(ColorValue.toArgb(color));
            scope.canvas.drawLine(tail, y, head, y, paint);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        if (startNanos < 0L) {
            startNanos = frameTimeNanos;
        }
        // The elapsed time modulo the cycle, divided by the cycle, runs from 0 up to just below 1;
        // with a 1333 ms cycle, 2000 ms elapsed gives about 0.5.
        phase.setValue((float) ((frameTimeNanos - startNanos) % ProgressIndicators.CYCLE_NANOS) / ProgressIndicators.CYCLE_NANOS);
        // A Choreographer callback fires once, so it is posted again for the next frame.
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void onRemembered() {
        // Only the running form animates, and Choreographer.getInstance needs a thread with a
        // Looper.
        if (!running && progress == null && Looper.myLooper() != null) {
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

    private void stop() {
        if (running) {
            running = false;
            Choreographer.getInstance().removeFrameCallback(this);
        }
    }
}
