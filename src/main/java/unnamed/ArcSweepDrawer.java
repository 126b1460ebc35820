/*
 * Draws a ring as two arcs on a rotated canvas. One arc shows the swept fraction in outerColor.
 * The other fills the remainder in innerColor, with a gap at each end. The sweep, the start angle
 * and the rotation are read from state objects on every draw. The canvas is saved before rotating
 * and always restored afterwards, so the rotation cannot leak into later drawing.
 */
package unnamed;

public final class ArcSweepDrawer implements ActionCallback2 {
    public final ReadableState rotationState;
    public final boolean useExtraSweep;
    public final float startOffset;
    public final float extraSweep;
    public final ReadableState startAngleState;
    public final ReadableState sweepState;
    public final long innerColor;
    public final StrokeStyle innerBrush;
    public final long outerColor;

    /**
     * useExtraSweep arrives as an int: any non-zero value turns the extra gap on.
     */
    public ArcSweepDrawer(ReadableState rotationState, int useExtraSweep, float startOffset, float extraSweep, ReadableState startAngleState, ReadableState sweepState, long innerColor, StrokeStyle innerBrush, long outerColor) {
        this.rotationState = rotationState;
        this.useExtraSweep = useExtraSweep != 0;
        this.startOffset = startOffset;
        this.extraSweep = extraSweep;
        this.startAngleState = startAngleState;
        this.sweepState = sweepState;
        this.innerColor = innerColor;
        this.innerBrush = innerBrush;
        this.outerColor = outerColor;
    }

    @Override
    public final Object invoke(Object obj) {
        long innerColor = this.innerColor;
        StrokeStyle innerBrush = this.innerBrush;
        long outerColor = this.outerColor;
        DrawScope scope = (DrawScope) obj;
        // The state value is treated as a fraction of a full turn, so 0.25 gives a 90° arc.
        float sweep = ((Number) rotationState.getValue()).floatValue() * 360.0F;
        boolean useExtraSweep = this.useExtraSweep;
        // The gap below converts a length in dp into degrees of a circle whose diameter is the
        // canvas width in dp. extraSweep is added only when useExtraSweep is set and the height is
        // not greater than the width. For example, a gap of 4 dp on a 100 dp width gives 4 /
        // (100·π) · 360 ≈ 4.58°.
        float startOffset = this.startOffset;
        // gap between the two arcs, converted into degrees of the circle's circumference
        float gapAngle = (useExtraSweep
                && !(Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) > Float.intBitsToFloat((int) (scope.getSize() >> 32)))
                ? startOffset + extraSweep : startOffset) / (float) (scope.floatToDp(Float.intBitsToFloat((int) (scope.getSize() >> 32))) * 3.141592653589793) * 360.0F;
        float startAngle = ((Number) startAngleState.getValue()).floatValue();
        // The whole drawing is rotated about the centre by the sum of the two state values.
        float rotation = ((Number) sweepState.getValue()).floatValue() + startAngle;
        long center = scope.getCenter();
        DrawTarget drawContext = scope.drawContext();
        long savedSize = drawContext.packedSize();
        drawContext.canvas().save();
        try {
            drawContext.transform.rotate(rotation, center);
            // Capping the gap at the sweep keeps the arcs from overlapping when the sweep is
            // small. With a 90° sweep and a 4.58° gap, the inner arc starts at 94.58° and spans
            // 260.84°, leaving 4.58° before it reaches 0°.
            ArcPainter.drawArc(scope, Math.min(sweep, gapAngle) + sweep, 360.0F - sweep - Math.min(sweep, gapAngle) * 2.0F, innerColor, innerBrush);
            // The coloured arc always begins at 0° of the rotated canvas and spans exactly the
            // sweep.
            ArcPainter.drawArc(scope, 0.0F, sweep, outerColor, innerBrush);
        } finally {
            // Runs in finally so that the canvas save is always matched by a restore, even if
            // drawing throws.
            ConcatFormatter.restoreCanvas(drawContext, savedSize);
        }
        return Unit.INSTANCE;
    }
}
