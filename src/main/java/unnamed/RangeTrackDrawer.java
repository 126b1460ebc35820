/*
 * Reads the start and end fractions, the thumb widths and the tick fractions from state on every
 * draw, so the track follows the thumbs without a new drawer. invoke lays everything out left to
 * right and hands each piece to segment and stopIndicator, which mirror the coordinates and
 * corners; ticks are mirrored in place.
 */
package unnamed;

/**
 * Draw callback for a range slider's horizontal track: the inactive parts before the start
 * thumb and after the end thumb, each with a stop indicator at its outer end, the active part
 * between the thumbs, a gap of half a thumb plus gapSize around each thumb, and the ticks that
 * fall on none of the gaps. Right-to-left layouts mirror it.
 */
public final class RangeTrackDrawer implements ActionCallback2 {
    public final z52 state;
    public final long inactiveTrackColor;
    public final long activeTrackColor;
    public final long inactiveTickColor;
    public final long activeTickColor;
    public final float gapSize;
    public final float insideCornerSize;
    public final ComposableLambda drawStopIndicator;
    public final ComposableFunction3 drawTick;

    public RangeTrackDrawer(z52 state, long inactiveTrackColor, long activeTrackColor, long inactiveTickColor, long activeTickColor, float gapSize,
            float insideCornerSize, ComposableLambda drawStopIndicator, ComposableFunction3 drawTick) {
        this.state = state;
        this.inactiveTrackColor = inactiveTrackColor;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTickColor = inactiveTickColor;
        this.activeTickColor = activeTickColor;
        this.gapSize = gapSize;
        this.insideCornerSize = insideCornerSize;
        this.drawStopIndicator = drawStopIndicator;
        this.drawTick = drawTick;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        long size = scope.getSize();
        float width = DrawScope.unpackX(size);
        float height = DrawScope.unpackY(size);
        float centerY = height / 2.0f;
        boolean rtl = scope.getLayoutDirection() == LayoutDirection.Rtl;
        float startFraction = this.state.getStartFraction();
        float endFraction = this.state.getEndFraction();
        // Thumb centres in pixels: a width of 300 with fractions 0.2 and 0.8 gives 60 and 240.
        float valueStart = width * startFraction;
        float valueEnd = width * endFraction;
        // Outer ends are rounded with half the height, a full semicircle: a height of 16 gives 8.
        float cornerSize = height / 2.0f;
        float insideCorner = scope.toPx(this.insideCornerSize);
        float startGap = 0.0f;
        float endGap = 0.0f;
        // With no gap the thumbs sit directly on the track, and both gaps stay 0.
        if (this.gapSize > 0.0f) {
            // Each gap is half the thumb's width plus gapSize in pixels: a 4 px thumb and a 6 px
            // gap give 8, so the track stops 8 px to either side of the thumb centre.
            startGap = this.state.startThumbWidth.getIntValue() / 2.0f + scope.toPx(this.gapSize);
            endGap = this.state.endThumbWidth.getIntValue() / 2.0f + scope.toPx(this.gapSize);
        }
        // The left inactive part is drawn only when there is room for its rounded end: in the
        // example 60 > 8 + 8, so 0 to 52 is drawn, round on the outside and insideCorner toward
        // the thumb.
        if (valueStart > startGap + cornerSize) {
            segment(scope, rtl, width, 0.0f, valueStart - startGap, height, this.inactiveTrackColor, cornerSize, insideCorner);
            stopIndicator(scope, rtl, width, cornerSize, centerY);
        }
        // The right part follows the same rule: 240 < 300 − 8 − 8, so 248 to 300 is drawn.
        if (valueEnd < width - endGap - cornerSize) {
            segment(scope, rtl, width, valueEnd + endGap, width, height, this.inactiveTrackColor, insideCorner, cornerSize);
            stopIndicator(scope, rtl, width, width - cornerSize, centerY);
        }
        float activeStart = valueStart + startGap;
        float activeEnd = valueEnd - endGap;
        // The active part runs between the two gaps, 68 to 232 here, and is skipped when it is no
        // longer than insideCorner, as when the thumbs nearly meet.
        if (activeEnd - activeStart > insideCorner) {
            segment(scope, rtl, width, activeStart, activeEnd, height, this.activeTrackColor, insideCorner, insideCorner);
        }
        float[] ticks = this.state.tickPositions;
        for (int i = 0; i < ticks.length; i++) {
            // With stop indicators the first and last ticks would sit on them.
            if (this.drawStopIndicator != null && (i == 0 || i == ticks.length - 1)) {
                continue;
            }
            float tick = ticks[i];
            // Ticks are spread over the track inset by the corner radius: fraction 0.5 lands at
            // lerp(8, 292, 0.5) = 150.
            float x = Interpolation.lerp(cornerSize, width - cornerSize, tick);
            // A tick under either thumb's gap is not drawn: with the example gaps, an x from 52 to
            // 68 or from 232 to 248 is skipped.
            if (x >= valueStart - startGap && x <= valueStart + startGap || x >= valueEnd - endGap && x <= valueEnd + endGap) {
                continue;
            }
            // A tick strictly outside the selected fractions gets the inactive colour; one equal
            // to a thumb's fraction counts as inside.
            boolean outside = tick > endFraction || tick < startFraction;
            // Ticks are mirrored here because they do not pass through segment.
            float drawnX = rtl ? width - x : x;
            this.drawTick.invoke(scope, new LongBox(DrawScope.pack(drawnX, centerY)), new ColorValue(outside ? this.inactiveTickColor : this.activeTickColor));
        }
        return Unit.INSTANCE;
    }

    /** Fills the track from start to end (left to right, mirrored for rtl) with the given corners. */
    private static void segment(DrawScope scope, boolean rtl, float width, float start, float end, float height, long color, float startCorner, float endCorner) {
        // In right-to-left the piece from start to end is placed at width − end: with a width of
        // 300, the piece from 0 to 52 becomes 248 to 300.
        float left = rtl ? width - end : start;
        // The two corners swap in right-to-left, so the outer rounded end stays at the outer edge
        // of the track after mirroring.
        SliderComponents.drawTrackSegment(scope, Orientation.Horizontal, DrawScope.pack(left, 0.0f), DrawScope.pack(end - start, height), color,
                rtl ? endCorner : startCorner, rtl ? startCorner : endCorner);
    }

    private void stopIndicator(DrawScope scope, boolean rtl, float width, float x, float y) {
        // Without a stop indicator nothing is drawn here, and the tick loop then keeps the first
        // and last ticks.
        if (this.drawStopIndicator != null) {
            this.drawStopIndicator.invoke(scope, new LongBox(DrawScope.pack(rtl ? width - x : x, y)));
        }
    }
}
