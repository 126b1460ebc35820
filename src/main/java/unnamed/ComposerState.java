/*
 * Layout policy whose only abstract method is measure; the four default intrinsic-size methods are
 * all derived from it. Each one wraps every child in an IntrinsicChildWrapper tagged Min or Max
 * and Width or Height. It builds constraints from the one known dimension and runs measure inside
 * a MeasureContext that carries the layout direction. It then returns the height or width of the
 * result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ComposerState {
    MeasureResult measure(Measurer measurer, List list, long constraints);

    /**
     * Height is the unknown side here, so the given width goes into the second createConstraints
     * argument and the measured result's height is returned.
     */
    default int maxIntrinsicHeight(LayoutBase layoutBase, List list, int width) {
        int size = list.size();
        ArrayList childList = new ArrayList(size);
        int size2 = list.size();
        // Children are wrapped in list order, so measure sees them at the same positions as the
        // original list; an empty list gives measure an empty list.
        for (int i2 = 0; i2 < size2; i2++) {
            ChildMeasurable measureScope = (ChildMeasurable) list.get(i2);
            childList.add(new IntrinsicChildWrapper(measureScope, IntrinsicBound.Max, IntrinsicDimension.Height, (byte) 0));
        }
        long createConstraints = Constraints.createConstraints(0, width, 0, 0, 13);
        return measure(new MeasureContext(layoutBase, layoutBase.getLayoutDirection()), childList, createConstraints).getHeight();
    }

    /**
     * Width is the unknown side here, so the given height goes into the fourth createConstraints
     * argument and the result's width is returned.
     */
    default int maxIntrinsicWidth(LayoutBase layoutBase, List list, int height) {
        int size = list.size();
        ArrayList childList = new ArrayList(size);
        int size2 = list.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ChildMeasurable measureScope = (ChildMeasurable) list.get(i2);
            childList.add(new IntrinsicChildWrapper(measureScope, IntrinsicBound.Max, IntrinsicDimension.Width, (byte) 0));
        }
        long createConstraints = Constraints.createConstraints(0, 0, 0, height, 7);
        return measure(new MeasureContext(layoutBase, layoutBase.getLayoutDirection()), childList, createConstraints).getWidth();
    }

    /**
     * Same as maxIntrinsicHeight except that the wrappers are tagged IntrinsicBound.Min instead of
     * Max.
     */
    default int minIntrinsicHeight(LayoutBase layoutBase, List list, int width) {
        int size = list.size();
        ArrayList childList = new ArrayList(size);
        int size2 = list.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ChildMeasurable measureScope = (ChildMeasurable) list.get(i2);
            childList.add(new IntrinsicChildWrapper(measureScope, IntrinsicBound.Min, IntrinsicDimension.Height, (byte) 0));
        }
        long createConstraints = Constraints.createConstraints(0, width, 0, 0, 13);
        return measure(new MeasureContext(layoutBase, layoutBase.getLayoutDirection()), childList, createConstraints).getHeight();
    }

    /**
     * Same as maxIntrinsicWidth except that the wrappers are tagged IntrinsicBound.Min.
     */
    default int minIntrinsicWidth(LayoutBase layoutBase, List list, int height) {
        int size = list.size();
        ArrayList childList = new ArrayList(size);
        int size2 = list.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ChildMeasurable measureScope = (ChildMeasurable) list.get(i2);
            childList.add(new IntrinsicChildWrapper(measureScope, IntrinsicBound.Min, IntrinsicDimension.Width, (byte) 0));
        }
        long createConstraints = Constraints.createConstraints(0, 0, 0, height, 7);
        return measure(new MeasureContext(layoutBase, layoutBase.getLayoutDirection()), childList, createConstraints).getWidth();
    }
}
