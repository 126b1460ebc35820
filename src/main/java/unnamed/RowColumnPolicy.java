/*
 * Shared measure logic for row and column layouts; subclasses supply the axis, the spacing, the
 * arrangement along the main axis and the alignment across it. measure works in two passes,
 * children without weight first and weighted ones after. It then asks arrange for the main-axis
 * positions and crossPosition for each child's cross position, and hands both to Placement.
 * mainOf, crossOf and constraintsOf map between main/cross and width/height, so the same code
 * serves both orientations.
 */
package unnamed;

import java.util.List;

/**
 * Lays children out one after another along a main axis (a row's width, a column's height). The
 * children without weight are measured first with the room left; the room left after them is
 * shared among the weighted ones by weight. An arrangement then gives the positions along the
 * main axis, and an alignment each child's position across it.
 */
public abstract class RowColumnPolicy implements ComposerState {
    /** Whether the main axis is horizontal. */
    protected abstract boolean isRow();

    /** The spacing of the arrangement between children, in dp. */
    protected abstract float spacing();

    /** Fills positions along the main axis of mainSize for children of sizes. */
    protected abstract void arrange(Measurer measurer, int mainSize, int[] sizes, int[] positions);

    /** The position across the main axis of a child crossSize across in crossSpace. */
    protected abstract int crossPosition(MeasureResult child, Object parentData, int crossSpace, LayoutDirection direction);

    private int mainOf(MeasureResult placeable) {
        return isRow() ? placeable.getWidth() : placeable.getHeight();
    }

    private int crossOf(MeasureResult placeable) {
        return isRow() ? placeable.getHeight() : placeable.getWidth();
    }

    /**
     * Arguments go main first, then cross; for a column the pair is swapped so the main range
     * becomes the height.
     */
    private long constraintsOf(int mainMin, int mainMax, int crossMin, int crossMax) {
        return isRow() ? Constraints.create(mainMin, mainMax, crossMin, crossMax) : Constraints.create(crossMin, crossMax, mainMin, mainMax);
    }

    @Override
    public MeasureResult measure(Measurer measurer, List list, long constraints) {
        boolean row = isRow();
        int mainMin = row ? Constraints.minWidth(constraints) : Constraints.minHeight(constraints);
        int mainMax = row ? Constraints.maxWidth(constraints) : Constraints.maxHeight(constraints);
        int crossMin = row ? Constraints.minHeight(constraints) : Constraints.minWidth(constraints);
        int crossMax = row ? Constraints.maxHeight(constraints) : Constraints.maxWidth(constraints);
        int count = list.size();
        // Spacing is converted from dp to px and rounded once, then counted only between children:
        // 3 children with 8 px spacing use 16 px.
        int spacePx = Math.round(measurer.toPx(spacing()));
        int totalSpace = count > 1 ? spacePx * (count - 1) : 0;
        MeasureResult[] placeables = new MeasureResult[count];
        Object[] parentData = new Object[count];
        float totalWeight = 0.0F;
        int fixedSize = 0;
        int crossSize = 0;
        for (int i = 0; i < count; i++) {
            LayoutMeasurable child = (LayoutMeasurable) list.get(i);
            parentData[i] = child.getParentData();
            float weight = weightOf(parentData[i]);
            if (weight > 0.0F) {
                totalWeight += weight;
                continue;
            }
            // Each unweighted child may take at most what earlier unweighted children and all the
            // spacing leave, and never less than 0; on an unbounded main axis it stays unbounded.
            // Weighted children are skipped here and their slots stay null until the second pass.
            int room = mainMax == Constraints.INFINITY ? Constraints.INFINITY : Math.max(0, mainMax - fixedSize - totalSpace);
            MeasureResult placeable = child.toDpSize(constraintsOf(0, room, 0, crossMax));
            placeables[i] = placeable;
            fixedSize += mainOf(placeable);
            crossSize = Math.max(crossSize, crossOf(placeable));
        }
        int weightedSize = 0;
        if (totalWeight > 0.0F) {
            // On an unbounded main axis the weighted children get no room, since there is nothing
            // to divide.
            int remaining = mainMax == Constraints.INFINITY ? 0 : Math.max(0, mainMax - fixedSize - totalSpace);
            int left = remaining;
            float weightLeft = totalWeight;
            for (int i = 0; i < count; i++) {
                if (placeables[i] != null) {
                    continue;
                }
                float weight = weightOf(parentData[i]);
                // The last weighted child, whose weight is at least the weight still left, takes
                // whatever room remains, so rounding never loses or adds pixels: 100 px over
                // weights 1, 1, 1 gives 33, 33, then 34.
                int share = weightLeft <= weight ? left : Math.round(remaining * (weight / totalWeight));
                // Clamping keeps a share from going above the room left or below 0.
                share = Math.max(0, Math.min(share, left));
                left -= share;
                weightLeft -= weight;
                // fill comes from the parent data's flag. When it is false, the child's minimum is
                // 0 and it may end up smaller than its share.
                boolean fill = !(parentData[i] instanceof FloatBooleanState) || ((FloatBooleanState) parentData[i]).b;
                MeasureResult placeable = ((LayoutMeasurable) list.get(i)).toDpSize(constraintsOf(fill ? share : 0, share, 0, crossMax));
                placeables[i] = placeable;
                weightedSize += mainOf(placeable);
                crossSize = Math.max(crossSize, crossOf(placeable));
            }
        }
        int contentSize = fixedSize + weightedSize + totalSpace;
        // With weights on a bounded axis the layout takes the whole maximum; otherwise it wraps
        // its content, at least at the minimum. In both cases the maximum caps it: with max 300
        // and content 120, no weights gives 120 and a weight gives 300.
        int mainSize = totalWeight > 0.0F && mainMax != Constraints.INFINITY ? mainMax : Math.max(contentSize, mainMin);
        mainSize = Math.min(mainSize, mainMax);
        // The cross size is the largest child cross size, clamped into the cross constraints.
        int crossTotal = Math.min(Math.max(crossSize, crossMin), crossMax);
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) {
            // Every slot is filled by now, because each child was measured in one of the two
            // passes.
            sizes[i] = mainOf(placeables[i]);
        }
        int[] positions = new int[count];
        // The subclass fills positions in place, and Placement reads it afterwards.
        arrange(measurer, mainSize, sizes, positions);
        LayoutDirection direction = measurer.getLayoutDirection();
        int[] crossPositions = new int[count];
        for (int i = 0; i < count; i++) {
            crossPositions[i] = crossPosition(placeables[i], parentData[i], crossTotal, direction);
        }
        // Main and cross sizes are mapped back to width and height here.
        int width = row ? mainSize : crossTotal;
        int height = row ? crossTotal : mainSize;
        return measurer.measureDefault(width, height, EmptyMap.INSTANCE, new Placement(row, placeables, positions, crossPositions));
    }

    /** The weight of a child from its parent data, 0 when it has none. */
    private static float weightOf(Object parentData) {
        // Only FloatBooleanState parent data carries a weight, in its a field; anything else, null
        // included, counts as unweighted.
        return parentData instanceof FloatBooleanState ? ((FloatBooleanState) parentData).a : 0.0F;
    }

    /** Places the measured children at their positions. */
    static final class Placement implements ActionCallback2 {
        private final boolean row;
        private final MeasureResult[] placeables;
        private final int[] positions;
        private final int[] crossPositions;

        Placement(boolean row, MeasureResult[] placeables, int[] positions, int[] crossPositions) {
            this.row = row;
            this.placeables = placeables;
            this.positions = positions;
            this.crossPositions = crossPositions;
        }

        @Override
        public Object invoke(Object scope) {
            for (int i = 0; i < placeables.length; i++) {
                // Coordinates are swapped back for a column, where the main-axis position is y.
                int x = row ? positions[i] : crossPositions[i];
                int y = row ? crossPositions[i] : positions[i];
                PlacementArea.place((PlacementArea) scope, placeables[i], x, y);
            }
            return Unit.INSTANCE;
        }
    }
}
