/*
 * Measures the children in two passes and then aligns them. The first pass measures every child
 * that does not ask to match the parent, which fixes the box size; the second measures the
 * matching children at exactly that size. A last loop computes each child's aligned offset and
 * hands the offsets to a Placement, which the result of measureDefault runs when it is placed.
 * equals and hashCode compare only the alignment and the flag, so two policies with equal settings
 * count as the same.
 */
package unnamed;

import java.util.List;

/**
 * The measure policy of a box: children stacked on one another, each placed by its own alignment
 * (from an AlignmentModifier) or else by alignment. The box takes the size of its largest child
 * within the constraints; a child that asks to match the parent's size is measured last at the
 * box's size. With propagateMinConstraints the children get the box's minimum size too.
 */
public final class LayoutPolicy implements ComposerState {
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    public LayoutPolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    private static boolean matchesParent(Object parentData) {
        return parentData instanceof AlignmentModifier && ((AlignmentModifier) parentData).matchParentSize;
    }

    @Override
    public MeasureResult measure(Measurer measurer, List list, long constraints) {
        int count = list.size();
        // Without propagateMinConstraints the minimums drop to 0, so a child may end up smaller
        // than the box; the maximums always carry over.
        long childConstraints = propagateMinConstraints ? constraints
                : Constraints.create(0, Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints));
        MeasureResult[] placeables = new MeasureResult[count];
        // Starting from the minimum size keeps the box at least that large even when no child is
        // measured, as with an empty list.
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        boolean anyMatchesParent = false;
        for (int i = 0; i < count; i++) {
            LayoutMeasurable child = (LayoutMeasurable) list.get(i);
            if (matchesParent(child.getParentData())) {
                anyMatchesParent = true;
                continue;
            }
            MeasureResult placeable = child.toDpSize(childConstraints);
            placeables[i] = placeable;
            width = Math.max(width, placeable.getWidth());
            height = Math.max(height, placeable.getHeight());
        }
        // Clamps into the constraints: for example, children of width 50 and 120 under a minimum
        // of 0 and a maximum of 100 give a width of 100.
        width = Constraints.constrainWidth(constraints, width);
        height = Constraints.constrainHeight(constraints, height);
        if (anyMatchesParent) {
            for (int i = 0; i < count; i++) {
                // Only the slots skipped in the first pass are null, so just the matching children
                // are measured here, at exactly width by height.
                if (placeables[i] == null) {
                    placeables[i] = ((LayoutMeasurable) list.get(i)).toDpSize(Constraints.fixed(width, height));
                }
            }
        }
        long[] offsets = new long[count];
        LayoutDirection direction = measurer.getLayoutDirection();
        long space = IntOffsets.pack(width, height);
        for (int i = 0; i < count; i++) {
            Object parentData = ((LayoutMeasurable) list.get(i)).getParentData();
            // An AlignmentModifier's own alignment wins over the box's alignment for that child.
            Alignment childAlignment = parentData instanceof AlignmentModifier ? ((AlignmentModifier) parentData).alignment : alignment;
            long size = IntOffsets.pack(placeables[i].getWidth(), placeables[i].getHeight());
            // The offset comes back packed as x and y inside the box, worked out for the current
            // layout direction.
            offsets[i] = childAlignment.align(size, space, direction);
        }
        return measurer.measureDefault(width, height, EmptyMap.INSTANCE, new Placement(placeables, offsets));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutPolicy && ((LayoutPolicy) other).alignment.equals(alignment)
                && ((LayoutPolicy) other).propagateMinConstraints == propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return alignment.hashCode() * 31 + (propagateMinConstraints ? 1 : 0);
    }

    /** Places the measured children at their aligned offsets. */
    static final class Placement implements ActionCallback2 {
        private final MeasureResult[] placeables;
        private final long[] offsets;

        Placement(MeasureResult[] placeables, long[] offsets) {
            this.placeables = placeables;
            this.offsets = offsets;
        }

        @Override
        public Object invoke(Object scope) {
            for (int i = 0; i < placeables.length; i++) {
                PlacementArea.place((PlacementArea) scope, placeables[i], IntOffsets.x(offsets[i]), IntOffsets.y(offsets[i]));
            }
            return Unit.INSTANCE;
        }
    }
}
