/*
 * Layout node that gives its child a fixed aspect ratio, where scale is width divided by height.
 * measure tries candidate sizes in a set order, first checked against the incoming constraints and
 * then unchecked. The first nonzero packed size becomes exact constraints; if none is found, the
 * constraints pass through unchanged. The child is then measured and reported at its own size with
 * a LayoutCallback. Intrinsic sizes convert across the ratio unless the given size is unbounded.
 */
package unnamed;

public final class ScaledSizePolicy extends FocusNode implements MeasurePolicy2 {
    /**
     * Width divided by height; for example, 2.0 makes the child twice as wide as it is tall.
     */
    public float scale;
    /**
     * When true, measure first derives the width from the height; when false, it first derives the
     * height from the width.
     */
    public boolean preferWidth;

    @Override
    public final MeasureResult measure(
            final Measurer receiver,
            final LayoutMeasurable subcomposeMeasureScope,
            long initialConstraints
    ){

        // 0 means no fit. A candidate packs width into the high 32 bits and height into the low
        // 32, and is returned only when the derived side rounds above 0, so a usable size is never
        // 0.
        long square = 0;
        if (!this.preferWidth) {
            // width
            square = this.heightFromWidth(initialConstraints, true);
            if (!SizeValue.isEqualTo(square, 0L)) {
            } else {
                // height
                square = this.widthFromHeight(initialConstraints, true);
                if (!SizeValue.isEqualTo(square, 0L)) {
                } else {
                    // The next tries start from the minimum width or height instead of the
                    // maximum.
                    square = this.heightFromWidthUnchecked(initialConstraints, true);
                    if (!SizeValue.isEqualTo(square, 0L)) {
                    } else {
                        square = this.widthFromHeightUnchecked(initialConstraints, true);
                        if (!SizeValue.isEqualTo(square, 0L)) {
                        } else {
                            // same order again, without checking the constraints
                            square = this.heightFromWidth(initialConstraints, false);
                            if (!SizeValue.isEqualTo(square, 0L)) {
                            } else {
                                square = this.widthFromHeight(initialConstraints, false);
                                if (!SizeValue.isEqualTo(square, 0L)) {
                                } else {
                                    square = this.heightFromWidthUnchecked(initialConstraints, false);
                                    if (!SizeValue.isEqualTo(square, 0L)) {
                                    } else {
                                        square = this.widthFromHeightUnchecked(initialConstraints, false);
                                        if (!SizeValue.isEqualTo(square, 0L)) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // height
            square = this.widthFromHeight(initialConstraints, true);
            if (!SizeValue.isEqualTo(square, 0L)) {
            } else {
                // width
                square = this.heightFromWidth(initialConstraints, true);
                if (!SizeValue.isEqualTo(square, 0L)) {
                } else {
                    square = this.widthFromHeightUnchecked(initialConstraints, true);
                    if (!SizeValue.isEqualTo(square, 0L)) {
                    } else {
                        square = this.heightFromWidthUnchecked(initialConstraints, true);
                        if (!SizeValue.isEqualTo(square, 0L)) {
                        } else {
                            // same order again, without checking the constraints
                            square = this.widthFromHeight(initialConstraints, false);
                            if (!SizeValue.isEqualTo(square, 0L)) {
                            } else {
                                square = this.heightFromWidth(initialConstraints, false);
                                if (!SizeValue.isEqualTo(square, 0L)) {
                                } else {
                                    square = this.widthFromHeightUnchecked(initialConstraints, false);
                                    if (!SizeValue.isEqualTo(square, 0L)) {
                                    } else {
                                        square = this.heightFromWidthUnchecked(initialConstraints, false);
                                        if (!SizeValue.isEqualTo(square, 0L)) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, with scale 2.0, preferWidth false and max width 300, heightFromWidth gives
        // 300 by 150 (if isWithinBounds accepts that), so the child is made exactly 300 wide and
        // 150 high.
        if (!SizeValue.isEqualTo(square, 0L)) {

            final int width = (int)(square >> 32);
            final int height = (int)(square & 0xFFFFFFFFL);

            if (!(width >= 0 & height >= 0)) {
                PreconditionUtils.require("width and height must be >= 0");
            }

            // Min equals max on both axes, so the child must take exactly this size.
            initialConstraints = Constraints.create(width, width, height, height);
        }

        // else let's just pass the same constraints to the child

        final MeasureResult measureResult = subcomposeMeasureScope.toDpSize(initialConstraints);

        LayoutCallback placementBlock = new LayoutCallback(measureResult, new Constraints(initialConstraints), (byte)12);

        return receiver.measureDefault(measureResult.getWidth(), measureResult.getHeight(), EmptyMap.INSTANCE, placementBlock);
    }

    /**
     * Width is round(maxHeight * scale) from a bounded max height, and with b set, the pair must
     * also pass isWithinBounds. It returns 0 for an unbounded height or for a width that rounds to
     * 0 or less.
     */
    public final long widthFromHeight(final long n, final boolean b) {
        final int maxHeight = Constraints.maxHeight(n);
        if (maxHeight != Integer.MAX_VALUE) {
            final int round = Math.round(maxHeight * this.scale);
            if (round > 0 && (!b || AppUiUtils.isWithinBounds(n, round, maxHeight))) {
                return ((long)(round) << 32 | ((long)maxHeight & 0xFFFFFFFFL));
            }
        }
        return 0L;
    }

    /**
     * Mirrors widthFromHeight: height is round(maxWidth / scale), so a max width of 100 with scale
     * 3 gives 33.
     */
    public final long heightFromWidth(final long n, final boolean b) {
        final int maxWidth = Constraints.maxWidth(n);
        if (maxWidth != Integer.MAX_VALUE) {
            final int round = Math.round(maxWidth / this.scale);
            if (round > 0 && (!b || AppUiUtils.isWithinBounds(n, maxWidth, round))) {
                return ((long)maxWidth << 32 | ((long)round & 0xFFFFFFFFL));
            }
        }
        return 0L;
    }

    /**
     * Like heightFromWidth, but it starts from the min width and has no test for
     * Integer.MAX_VALUE.
     */
    public final long heightFromWidthUnchecked(final long n, final boolean b) {
        final int minWidth = Constraints.minWidth(n);
        final int round = Math.round(minWidth / this.scale);
        if (round > 0 && (!b || AppUiUtils.isWithinBounds(n, minWidth, round))) {
            return ((long)minWidth << 32 | ((long)round & 0xFFFFFFFFL));
        }
        return 0L;
    }

    /**
     * Like widthFromHeight, but it starts from the min height and has no test for
     * Integer.MAX_VALUE.
     */
    public final long widthFromHeightUnchecked(final long n, final boolean b) {
        final int minHeight = Constraints.minHeight(n);
        final int round = Math.round(minHeight * this.scale);
        if (round > 0 && (!b || AppUiUtils.isWithinBounds(n, round, minHeight))) {
            return ((long)(round) << 32 | ((long)minHeight & 0xFFFFFFFFL));
        }
        return 0L;
    }

    @Override
    public final int minIntrinsicWidth(final LayoutBase scope, final ChildMeasurable measurable, final int n) {
        if (n != Integer.MAX_VALUE) {
            return Math.round(this.scale * n);
        }
        return measurable.dpToPx(n);
    }

    @Override
    public final int maxIntrinsicWidth(final LayoutBase scope, final ChildMeasurable measurable, final int n) {
        if (n != Integer.MAX_VALUE) {
            return Math.round(this.scale * n);
        }
        return measurable.pxToDp(n);
    }

    @Override
    public final int minIntrinsicHeight(final LayoutBase scope, final ChildMeasurable measurable, final int n) {
        if (n != Integer.MAX_VALUE) {
            return Math.round(n / this.scale);
        }
        return measurable.spToPx(n);
    }

    @Override
    public final int maxIntrinsicHeight(final LayoutBase scope, final ChildMeasurable measurable, final int n) {
        if (n != Integer.MAX_VALUE) {
            return Math.round(n / this.scale);
        }
        return measurable.pxToSp(n);
    }
}
