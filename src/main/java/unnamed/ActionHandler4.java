package unnamed;

public interface ActionHandler4 extends ComposableOwner2 {

    /**
     * Called once for each action event sent to this handler.
     */
    void dispatch(ActionEvent action);

    /**
     * By default a reset does nothing.
     */
    default void onReset() {
    }
}
