/*
 * Holds the lookahead measurement and placement of one layout Coordinator: its measure result, its
 * position and a copy of its alignment lines. Density, layout direction, font scale, parent data
 * and owner are read from the coordinator. Neighbouring wrappers are found through the
 * coordinator's wrapped and wrappedBy links. setMeasureResult must run before getMeasureResult,
 * place or updatePosition need the result, or the getter throws. Position and alignment-line
 * changes are reported to the owner's lookahead pass.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Subclasses may override onMeasureResultChanged; every other member with a body is final.
 */
public abstract class LookaheadNodeWrapper extends LookaheadPlaceable implements Measurer {
    public final ObjectFloatMap scratch;
    /**
     * Null until setMeasureResult gives a result; getMeasureResult throws while it is null.
     */
    public MeasureResult measureResult;
    /**
     * Packed offset, changed only through updatePosition; starts at 0.
     */
    public long position;
    public final Coordinator layoutNode;
    public final LookaheadCoordinates coordinates;
    /**
     * Created on the first alignment change, then cleared and refilled, so the same map is reused
     * afterwards.
     */
    public LinkedHashMap alignmentLines;

    public LookaheadNodeWrapper(final Coordinator layoutNode) {
        this.layoutNode = layoutNode;
        this.position = 0L;
        this.coordinates = new LookaheadCoordinates(this);
        final ObjectFloatMap empty = FloatMaps.EMPTY;
        this.scratch = new ObjectFloatMap();
    }

    @Override
    public final float getDensity() {
        return this.layoutNode.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutNode.node.layoutDirection;
    }

    @Override
    public final float getFontScale() {
        return this.layoutNode.getFontScale();
    }

    @Override
    public final LookaheadCoordinates getCoordinates() {
        return this.coordinates;
    }

    @Override
    public final LayoutNode getOwner() {
        return this.layoutNode.node;
    }

    @Override
    public final LookaheadPlaceable getChildWrapper() {
        // Null when the coordinator wraps nothing; otherwise the inner coordinator's lookahead
        // wrapper.
        final Coordinator wrapped = this.layoutNode.wrapped;
        LookaheadPlaceable lookahead;
        if (wrapped != null) {
            lookahead = wrapped.getLookaheadWrapper();
        }
        else {
            lookahead = null;
        }
        return lookahead;
    }

    @Override
    public final LookaheadPlaceable getParentWrapper() {
        final Coordinator wrappedBy = this.layoutNode.wrappedBy;
        if (wrappedBy != null) {
            return wrappedBy.getLookaheadWrapper();
        }
        return null;
    }

    @Override
    public final Object getParentData() {
        return this.layoutNode.getParentData();
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    public void onMeasureResultChanged() {
        // Needs a measure result; without one the getter throws.
        this.getMeasureResult().placeChildren();
    }

    @Override
    public final MeasureResult getMeasureResult() {
        final MeasureResult measureResult = this.measureResult;
        if (measureResult != null) {
            return measureResult;
        }
        throw Helpers.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override
    public final void place(final long position, final float zIndex, final ActionCallback2 layerBlock) {
        this.updatePosition(position);
        // With shallowPlacing the position is recorded but children are not placed.
        if (this.shallowPlacing) {
            return;
        }
        this.onMeasureResultChanged();
    }

    @Override
    public final void replace() {
        // Places again at the stored position with zIndex 0 and no layer block, so children are
        // placed again unless placing is shallow.
        place(position, 0.0f, null);
    }

    public final long sumOffsetTo(final LookaheadNodeWrapper target, final boolean excludeMotionFrame) {
        LookaheadNodeWrapper current = this;
        long offset = 0L;
        // Walks up through wrappedBy, adding each position, until target is reached. The target must
        // be an ancestor, or parent becomes null and the walk throws.
        while (!current.equals(target)) {
            // Wrappers placed under a motion frame are skipped only when excludeMotionFrame is
            // true. Example: this at (5,0) under a parent at (3,2) whose parent is target gives
            // (8,2); target's own position is never added.
            if (!current.placedUnderMotionFrame || !excludeMotionFrame) {
                offset = IntOffsets.plus(offset, current.position);
            }
            final Coordinator parent = current.layoutNode.wrappedBy;
            current = parent.getLookaheadWrapper();
        }
        return offset;
    }

    public final void setMeasureResult(final MeasureResult measureResult) {
        if (measureResult != null) {
            final int width = measureResult.getWidth();
            // Width goes in the high 32 bits and height in the low 32; the mask stops a negative
            // height's sign bits from overwriting the width. Width 100 and height 50 pack to
            // 100<<32 | 50.
            setMeasuredSize(measureResult.getHeight() & 0xffffffffL | (long) width << 32);
        }
        else {
            // A null result gives a zero size.
            setMeasuredSize(0L);
        }
        if (!Objects2.areEqual(this.measureResult, measureResult) && measureResult != null) {
            final Map alignmentLines = this.alignmentLines;
            // Alignment lines count as changed when the old or new map is non-empty and the two
            // differ; two empty maps trigger nothing.
            if ((alignmentLines != null && !alignmentLines.isEmpty() || !measureResult.getAlignmentLines().isEmpty())
                    && !Objects2.areEqual(measureResult.getAlignmentLines(), this.alignmentLines)) {
                final LookaheadPass pass = layoutNode.node.layoutDelegate.lookaheadPass;
                pass.alignmentLines.onAlignmentsChanged();
                LinkedHashMap lines = this.alignmentLines;
                if (lines == null) {
                    lines = new LinkedHashMap<>();
                    this.alignmentLines = lines;
                }
                // The lines are copied into this wrapper's own map rather than keeping the
                // result's map.
                lines.clear();
                lines.putAll(measureResult.getAlignmentLines());
            }
        }
        // Assigned last because the checks above compare against the previous result.
        this.measureResult = measureResult;
    }

    public final void updatePosition(final long l) {
        // The pass is told and alignments invalidated only on a real move; placing twice at the
        // same offset skips both.
        if (!IntOffsets.equal(position, l)) {
            position = l;
            final Coordinator coordinator = layoutNode;
            final LookaheadPass pass = coordinator.node.layoutDelegate.lookaheadPass;
            if (pass != null) {
                pass.onPositionChanged();
            }
            LookaheadPlaceable.invalidateAlignments(coordinator);
        }
        // Unless placing for alignment, the current result is attached, which throws if the
        // wrapper has not been measured.
        if (!this.placingForAlignment) {
            attachMeasureResult(getMeasureResult());
        }
    }

    @Override
    public final boolean hasMeasureResult() {
        return this.measureResult != null;
    }

    @Override
    public final boolean isLookahead() {
        return true;
    }
}
