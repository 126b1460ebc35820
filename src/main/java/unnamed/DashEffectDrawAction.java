/*
 * One callback type carrying a packed long value, with kind choosing among five behaviours. These
 * are drawing a circle behind content sized from the target, forwarding the value to a pending
 * callback and resuming its continuation, drawing a dashed rounded-rectangle outline, publishing a
 * cursor selection handle in semantics, and drawing a ring that is mirrored for right-to-left
 * layouts. Only kind and value are stored, so each branch casts obj to the receiver type it
 * expects, and any kind above 3 takes the ring branch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.DashPathEffect;

public final class DashEffectDrawAction implements ActionCallback2 {
    public final byte kind;
    public final long value;

    public DashEffectDrawAction(long value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        long value = this.value;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                DrawCache drawBlock = (DrawCache) obj;
                // The upper 32 bits of the packed size hold its first float, and half of it gives
                // the radius.
                float radius = Float.intBitsToFloat((int) (drawBlock.target.getSize() >> 32)) / 2.0f;
                Bitmap outline = Arrangements.arrange(drawBlock, radius);
                DrawParams drawParams = new DrawParams(value, 5);
                return drawBlock.onDrawBehind(new CircleDrawAction(radius, outline, drawParams, (byte) 0));
            }
            case 1: {
                ActionHolder actionHolder = (ActionHolder) obj;
                ActionCallback2 callback = actionHolder.callback;
                if (callback != null) {
                    // Both the callback and the sink must be present, otherwise nothing runs.
                    Continuation resultSink = actionHolder.sink;
                    if (resultSink != null) {
                        try {
                            obj = callback.invoke(value);
                        } catch (Throwable error) {
                            // A thrown error is wrapped and delivered through resumeWith instead
                            // of propagating, so the waiting continuation resumes either way.
                            obj = ComposerUtils.wrapError(error);
                        }
                        resultSink.resumeWith(obj);
                    }
                }
                return unit;
            }
            case 2: {
                DrawScope drawScope = (DrawScope) obj;
                float cornerPx = drawScope.toPx(8.0f);
                // Packs the same pixel value into both halves, giving equal x and y corner radii.
                long cornerRadius = ((long) Float.floatToRawIntBits(cornerPx) << 32) | (4294967295L & Float.floatToRawIntBits(cornerPx));
                float strokeWidth = drawScope.toPx(1.5f);
                // The dash pattern alternates 8 on and 5 off, converted to pixels like the stroke
                // width.
                float[] intervals = {drawScope.toPx(8.0f), drawScope.toPx(5.0f)};
                DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0.0f);
                StrokeStyle strokeStyle = new StrokeStyle(strokeWidth, 0.0f, 0, 0, new DashPathHolder(dashPathEffect), 14);
                DrawScope.drawRoundRect(drawScope, this.value, 0L, 0L, cornerRadius, strokeStyle, 230);
                return unit;
            }
            case 3:
                ((SemanticsReceiver) obj).set(SemanticsKeys.SELECTION_HANDLE, new SelectionHandleInfo(SelectionHandle.Cursor, value, Anchor.Middle, true));
                return unit;
            default: {
                DrawScope scope = (DrawScope) obj;
                // The float in the lower 32 bits of the size is the available extent, and the
                // thickness never exceeds it.
                float thickness = Math.min(scope.toPx(4.0f), Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)));
                float inset = scope.toPx(6.0f);
                float centered = (Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - thickness) / 2.0f;
                // Example: with an extent of 10 px and a thickness of 4 px, centered is 3, so any
                // larger inset is reduced to 3.
                if (!(centered > inset)) {
                    inset = centered;
                }
                if (scope.getLayoutDirection() == LayoutDirection.Rtl) {
                    // Mirror horizontally around the center for right-to-left layouts
                    long center = scope.getCenter();
                    DrawTarget drawContext = scope.drawContext();
                    long previousSize = drawContext.packedSize();
                    drawContext.canvas().save();
                    try {
                        drawContext.transform.scale(-1.0f, 1.0f, center);
                        FileUtil.drawCenteredRing(scope, value, thickness, inset);
                    } finally {
                        // Restoring in finally undoes the mirror transform even if drawing throws.
                        HashUtil.restoreCanvas(drawContext, previousSize);
                    }
                } else {
                    FileUtil.drawCenteredRing(scope, value, thickness, inset);
                }
                return unit;
            }
        }
    }
}
