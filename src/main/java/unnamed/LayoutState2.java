/*
 * Holds visible as a mutable state that starts false; isVisible unboxes its current value.
 */
package unnamed;

/**
 * The state of a tooltip: whether it is shown. Reading isVisible inside a composition or a
 * snapshot observer tracks visible, so a change of it is seen there.
 */
public final class LayoutState2 {
    public final MutableState visible = StateFactoryKt.mutableStateOf(Boolean.FALSE);

    public final boolean isVisible() {
        return ((Boolean) this.visible.getValue()).booleanValue();
    }
}
