/*
 * Measure policy and placement block in one object. measure records the parent's layout direction
 * and reports an empty size; invoke is the placement, which does nothing.
 */
package unnamed;

import java.util.List;

/**
 * The measure policy of the node a popup leaves in its parent's layout (kind 0): it takes no
 * room and places nothing, and tells the popup the layout direction of that parent.
 */
public final class PopupLayoutEffect implements ComposerState, ActionCallback2 {
    public final PopupWindowView popup;
    public final LayoutDirection layoutDirection;
    public final byte kind;

    public PopupLayoutEffect(PopupWindowView popup, LayoutDirection layoutDirection, byte kind) {
        this.popup = popup;
        this.layoutDirection = layoutDirection;
        this.kind = kind;
    }

    @Override
    public MeasureResult measure(Measurer measurer, List list, long constraints) {
        // This is set on every measure, so a direction change in the parent reaches the popup at
        // the next measure. The popup reads the value in updatePosition.
        popup.parentLayoutDirection = layoutDirection;
        return measurer.measureDefault(0, 0, EmptyMap.INSTANCE, this);
    }

    /** The placement of the empty node: there is no child to place. */
    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
