/*
 * Measures every child under the root's own constraints and stacks them all at the origin. The
 * root's size is the largest child size, kept within the constraints. Placement is left to
 * PlaceAllAtOrigin, which measureDefault receives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The measure policy of a root node: each child is measured under the root's constraints and
 * placed at the top-left corner; the root is as large as its largest child allows.
 */
public final class RootMeasurePolicy implements ComposerState {
    @Override
    public MeasureResult measure(Measurer measurer, List list, long constraints) {
        final ArrayList placeables = new ArrayList(list.size());
        // Starting from the minimums means a root with no children still reports its minimum size:
        // min 100x50 with no children gives 100x50.
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        for (int i = 0; i < list.size(); i++) {
            MeasureResult placeable = ((LayoutMeasurable) list.get(i)).toDpSize(constraints);
            placeables.add(placeable);
            width = Math.max(width, placeable.getWidth());
            height = Math.max(height, placeable.getHeight());
        }
        // Constraining clamps to the maximum, so a child wider than the maximum does not make the
        // root wider.
        return measurer.measureDefault(Constraints.constrainWidth(constraints, width), Constraints.constrainHeight(constraints, height),
                EmptyMap.INSTANCE, new PlaceAllAtOrigin(placeables));
    }

    /** Places every placeable at 0, 0. */
    static final class PlaceAllAtOrigin implements ActionCallback2 {
        final List placeables;

        PlaceAllAtOrigin(List placeables) {
            this.placeables = placeables;
        }

        @Override
        public Object invoke(Object scope) {
            for (int i = 0; i < placeables.size(); i++) {
                PlacementArea.place((PlacementArea) scope, (MeasureResult) placeables.get(i), 0, 0);
            }
            return Unit.INSTANCE;
        }
    }
}
