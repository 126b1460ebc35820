package unnamed;

public interface ActionHandler4 extends ComposableOwner2, DrawNode {

    /**
     * Called once for each action event sent to this handler.
     */
    void dispatch(DrawScope action);

    /**
     * By default a reset does nothing.
     */
    default void onReset() {
    }

    /** Draws through dispatch, so the coordinators draw these nodes like any draw node. */
    @Override
    default void draw(DrawScope scope) {
        dispatch(scope);
    }
}
