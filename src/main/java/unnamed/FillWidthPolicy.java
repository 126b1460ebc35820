/*
 * Measures one leaf by the incoming constraints alone: the width is filled and the height kept as
 * small as allowed.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The measure policy of a leaf that fills the width it is offered (the least width when the
 * width is unbounded) and takes the least height allowed, such as a slider's track.
 */
public final class FillWidthPolicy implements ComposerState {
    public static final FillWidthPolicy INSTANCE = new FillWidthPolicy();

    @Override
    public MeasureResult measure(Measurer measurer, List list, long constraints) {
        // An unbounded maximum cannot serve as a size, so the minimum width is used instead.
        int width = Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : Constraints.minWidth(constraints);
        // The placement step gets an empty list, so it places nothing.
        return measurer.measureDefault(width, Constraints.minHeight(constraints), EmptyMap.INSTANCE,
                new RootMeasurePolicy.PlaceAllAtOrigin(Collections.emptyList()));
    }
}
