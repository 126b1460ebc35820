/*
 * Draws a slider track into a DrawScope. It works out the thumb radius and center along the main
 * axis, then draws the segment after the thumb with a stop indicator at its end, the segment
 * before the thumb, and each tick through the supplied tick callback. All positions are measured
 * along the track from 0 to trackLength and then mapped to screen offsets for each orientation,
 * and in horizontal right-to-left layouts x becomes width minus position. Offsets and sizes are
 * longs packing two float bit patterns, the first value in the high 32 bits and the second in the
 * low 32 bits, matching getSize and getCenter. A gap reaching gap px to each side of the thumb
 * center is kept free of track and ticks.
 */
package unnamed;

public final class SliderLayout implements ActionCallback2 {
    public final long $activeTickColor;
    /**
     * Colour for ticks that lie past the end of the segment before the thumb.
     */
    public final long $inactiveTickColor;
    /**
     * Colour for ticks between the track start and the end of the segment before the thumb.
     */
    public final long $activeRangeTickColor;
    /**
     * Colour of the track segment after the thumb.
     */
    public final long $thumbColor;
    public final ComposableLambda $tickDrawFunction;
    public final ComposableFunction3 $drawTick;
    public final SliderState $this_Slider;
    /**
     * Used as the thumb gap size. A positive value opens a gap around the thumb, and zero or less
     * removes it.
     */
    public final float $tickSize;
    public final float $trackCornerSize;

    public SliderLayout(SliderState sliderState, long thumbColor, long activeTickColor, long inactiveTickColor, long activeRangeTickColor, float tickSize, float trackCornerSize, ComposableLambda tickDrawFunction, ComposableFunction3 drawTick) {
        this.$this_Slider = sliderState;
        this.$thumbColor = thumbColor;
        this.$activeTickColor = activeTickColor;
        this.$inactiveTickColor = inactiveTickColor;
        this.$activeRangeTickColor = activeRangeTickColor;
        this.$tickSize = tickSize;
        this.$trackCornerSize = trackCornerSize;
        this.$tickDrawFunction = tickDrawFunction;
        this.$drawTick = drawTick;
    }

    @Override // unnamed.ActionCallback2
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        boolean thumbSizeUnspecified = FloatCompare.equal(Float.NaN, Float.NaN);
        Orientation vertical = Orientation.Vertical;
        SliderState sliderState = this.$this_Slider;
        // With the flag set, the radius is half the cross-axis size: the width for vertical
        // sliders and the height otherwise. For example, a 48 px tall horizontal slider gives 24
        // px.
        float thumbRadius = thumbSizeUnspecified
                ? (sliderState.orientation == vertical ? Float.intBitsToFloat((int) (drawScope.getSize() >> 32))
                : Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L))) / 2.0f : drawScope.toPx(Float.NaN);
        SliderComponents sliderComponents = SliderComponents.INSTANCE;
        float[] tickPositions = sliderState.tickPositions;
        float truncatedTickFraction = sliderState.getTruncatedTickFraction();
        float startPaddingDp = drawScope.intToDp(0);
        float topPaddingDp = drawScope.intToDp(0);
        float startInsetDp = drawScope.intToDp(sliderState.startInset.getIntValue());
        float endInsetDp = drawScope.intToDp(sliderState.endInset.getIntValue());
        float thumbRadiusDp = drawScope.floatToDp(thumbRadius);
        Orientation orientation = sliderState.orientation;
        boolean isVertical = orientation == vertical;
        boolean isRtl = drawScope.getLayoutDirection() == LayoutDirection.Rtl;
        // Mirroring applies only to horizontal right-to-left layouts, and vertical tracks run the
        // same way in both directions.
        boolean mirrored = isRtl && !isVertical;
        float thumbRadiusPx = drawScope.toPx(thumbRadiusDp);
        // Main-axis length: the low bits (height) when vertical, the high bits (width) otherwise.
        float trackLength = Float.intBitsToFloat((int) (isVertical ? drawScope.getSize() & 4294967295L : drawScope.getSize() >> 32));
        boolean touchesZero = EqualsUtil.areEqual(0.0f, tickPositions.length == 0 ? null : Float.valueOf(tickPositions[0])) || EqualsUtil.areEqual(0.0f, ByteArrayUtils.lastElement(tickPositions));
        boolean onEndTick = EqualsUtil.areEqual(truncatedTickFraction, tickPositions.length == 0 ? null : Float.valueOf(tickPositions[0])) || EqualsUtil.areEqual(truncatedTickFraction, ByteArrayUtils.lastElement(tickPositions));
        // With no ticks, or with the value on the first or last tick, the center spans the full
        // length. Otherwise it is inset by the radius at both ends, so length 200, radius 10 and
        // fraction 0.25 give 180 × 0.25 + 10 = 55.
        float thumbCenter = (tickPositions.length == 0 || onEndTick) ? (trackLength - 0.0f) * truncatedTickFraction + 0.0f
                : ((trackLength - 0.0f) - thumbRadiusPx * 2.0f) * truncatedTickFraction + 0.0f + thumbRadiusPx;
        int tickCount = tickPositions.length;
        float cornerPx = drawScope.toPx(this.$trackCornerSize);
        float gapSize = this.$tickSize;
        // half of the thumb gap around the thumb center
        float gap;
        // For example, gap size 4 dp at density 2 with a 12 dp inset gives 8 + 24 / 2 = 20 px to
        // each side of the thumb. Horizontal sliders take the start inset and vertical ones the
        // end inset.
        if (FloatCompare.compare(gapSize, 0.0f) > 0) {
            float halfInset;
            float gapPx;
            if (isVertical) {
                drawScope.toPx(topPaddingDp);
                drawScope.toPx(gapSize);
                halfInset = drawScope.toPx(endInsetDp) / 2.0f;
                gapPx = drawScope.toPx(gapSize);
            } else {
                drawScope.toPx(startPaddingDp);
                drawScope.toPx(gapSize);
                halfInset = drawScope.toPx(startInsetDp) / 2.0f;
                gapPx = drawScope.toPx(gapSize);
            }
            gap = gapPx + halfInset;
        } else {
            gap = 0.0f;
        }
        long center = drawScope.getCenter();
        Float.intBitsToFloat((int) (isVertical ? center & 4294967295L : center >> 32));
        ComposableLambda stopIndicator = this.$tickDrawFunction;
        // track part after the thumb, with the stop indicator at its end
        if (thumbCenter < trackLength - gap - thumbRadiusPx) {
            // The track's far end is rounded by the thumb radius and the edge beside the gap by
            // cornerPx. In right-to-left layouts the drawn start is the far end, so the two swap.
            float startCorner = mirrored ? thumbRadiusPx : cornerPx;
            float endCorner = mirrored ? cornerPx : thumbRadiusPx;
            float segmentStart = thumbCenter + gap;
            float segmentLength = trackLength - segmentStart;
            long offsetX;
            int offsetYBits;
            if (isVertical) {
                offsetX = Float.floatToRawIntBits(0.0f);
                offsetYBits = Float.floatToRawIntBits(segmentStart);
            } else if (isRtl) {
                offsetX = Float.floatToRawIntBits(0.0f);
                offsetYBits = Float.floatToRawIntBits(0.0f);
            } else {
                offsetX = Float.floatToRawIntBits(segmentStart);
                offsetYBits = Float.floatToRawIntBits(0.0f);
            }
            // x goes into the high 32 bits and y into the low 32 bits, and the mask stops y's
            // sign-extended bits from overwriting x.
            long offset = offsetX << 32 | offsetYBits & 4294967295L;
            long width;
            long height;
            if (isVertical) {
                width = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)));
                height = Float.floatToRawIntBits(segmentLength);
            } else {
                int heightBits;
                if (isRtl) {
                    // In right-to-left layouts the segment covers screen x from 0 to width −
                    // segmentStart, the mirror of [segmentStart, width].
                    float rtlWidth = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - segmentStart;
                    float fullHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
                    width = Float.floatToRawIntBits(rtlWidth);
                    heightBits = Float.floatToRawIntBits(fullHeight);
                } else {
                    float fullHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
                    width = Float.floatToRawIntBits(segmentLength);
                    heightBits = Float.floatToRawIntBits(fullHeight);
                }
                height = heightBits;
            }
            long size = height & 4294967295L | width << 32;
            SliderComponents.drawTrackSegment(drawScope, orientation, offset, size, this.$thumbColor, startCorner, endCorner);
            long indicatorX;
            int indicatorYBits;
            long indicatorOffset;
            // The stop indicator sits one thumb radius before the track end and is centered across
            // the track. In right-to-left layouts that end is at x = radius.
            if (isVertical) {
                indicatorX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getCenter() >> 32)));
                indicatorYBits = Float.floatToRawIntBits(trackLength - thumbRadiusPx);
                indicatorOffset = indicatorYBits & 4294967295L | indicatorX << 32;
            } else if (isRtl) {
                float centerY = Float.intBitsToFloat((int) (drawScope.getCenter() & 4294967295L));
                indicatorOffset = (long) Float.floatToRawIntBits(thumbRadiusPx) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L;
            } else {
                float centerY = Float.intBitsToFloat((int) (drawScope.getCenter() & 4294967295L));
                indicatorX = Float.floatToRawIntBits(trackLength - thumbRadiusPx);
                indicatorYBits = Float.floatToRawIntBits(centerY);
                indicatorOffset = indicatorYBits & 4294967295L | indicatorX << 32;
            }
            // With no tick draw function no indicator is drawn, and the tick loop then keeps the
            // last tick.
            if (stopIndicator != null) {
                stopIndicator.invoke(drawScope, new LongBox(indicatorOffset));
            }
        }
        // track part before the thumb
        float activeEnd = thumbCenter - gap;
        float activeStartCorner;
        // Here the track start gets the thumb radius and the edge beside the gap gets cornerPx,
        // swapped again for right-to-left layouts.
        if (!mirrored) {
            activeStartCorner = thumbRadiusPx;
        } else {
            activeStartCorner = cornerPx;
        }
        float activeEndCorner = mirrored ? thumbRadiusPx : cornerPx;
        float activeLength;
        if (mirrored) {
            activeLength = activeEnd;
        } else {
            activeLength = activeEnd - 0.0f;
        }
        // Skipped when the segment is no longer than its rounded start corner, which happens when
        // the thumb sits near the start.
        if (activeLength > activeStartCorner) {
            long offsetX;
            int offsetYBits;
            if (isVertical) {
                offsetX = Float.floatToRawIntBits(0.0f);
                offsetYBits = Float.floatToRawIntBits(0.0f);
            } else if (isRtl) {
                // In right-to-left layouts the segment ends at the screen's right edge, so its x
                // is width − activeEnd.
                offsetX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - activeEnd);
                offsetYBits = Float.floatToRawIntBits(0.0f);
            } else {
                offsetX = Float.floatToRawIntBits(0.0f);
                offsetYBits = Float.floatToRawIntBits(0.0f);
            }
            long offset = offsetX << 32 | offsetYBits & 4294967295L;
            long size;
            if (isVertical) {
                long width = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)));
                size = Float.floatToRawIntBits(activeLength) & 4294967295L | width << 32;
            } else {
                long width;
                int heightBits;
                if (isRtl) {
                    float fullHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
                    width = Float.floatToRawIntBits(activeEnd);
                    heightBits = Float.floatToRawIntBits(fullHeight);
                } else {
                    float fullHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
                    width = Float.floatToRawIntBits(activeLength);
                    heightBits = Float.floatToRawIntBits(fullHeight);
                }
                size = width << 32 | heightBits & 4294967295L;
            }
            SliderComponents.drawTrackSegment(drawScope, orientation, offset, size, this.$activeTickColor, activeStartCorner, activeEndCorner);
        }
        // ticks, skipping those inside the thumb gap and the last one when a stop indicator is drawn
        float trackStart = 0.0f + thumbRadiusPx;
        float trackEnd = trackLength - thumbRadiusPx;
        float gapStart = thumbCenter - gap;
        float gapEnd = thumbCenter + gap;
        int index = 0;
        for (float tick : tickPositions) {
            int next = index + 1;
            // The last tick is dropped only when a stop indicator exists, because the indicator
            // sits where a tick at 1.0 would be.
            if (stopIndicator == null || index != tickPositions.length - 1) {
                // For example, tick 0.5 with length 200 and radius 10 maps to lerp(10, 190, 0.5) =
                // 100.
                float position = Interpolation.lerp(trackStart, trackEnd, tick);
                // Ticks inside [thumbCenter − gap, thumbCenter + gap] fall in the thumb gap and
                // are not drawn.
                if (!(position >= gapStart) || !(position <= gapEnd)) {
                    long tickX;
                    long tickY;
                    if (isVertical) {
                        tickX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getCenter() >> 32)));
                        tickY = Float.floatToRawIntBits(position);
                    } else {
                        int tickYBits;
                        if (isRtl) {
                            float rtlX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - position;
                            float centerY = Float.intBitsToFloat((int) (drawScope.getCenter() & 4294967295L));
                            tickX = Float.floatToRawIntBits(rtlX);
                            tickYBits = Float.floatToRawIntBits(centerY);
                        } else {
                            float centerY = Float.intBitsToFloat((int) (drawScope.getCenter() & 4294967295L));
                            tickX = Float.floatToRawIntBits(position);
                            tickYBits = Float.floatToRawIntBits(centerY);
                        }
                        tickY = tickYBits;
                    }
                    LongBox longBox = new LongBox(tickY & 4294967295L | tickX << 32);
                    // Ticks from 0 up to the end of the segment before the thumb take the
                    // active-range colour.
                    long color = position >= 0.0f && position <= activeEnd ? this.$activeRangeTickColor : this.$inactiveTickColor;
                    ColorValue colorValue = new ColorValue(color);
                    this.$drawTick.invoke(drawScope, longBox, colorValue);
                }
            }
            index = next;
        }
        return Unit.INSTANCE;
    }
}
