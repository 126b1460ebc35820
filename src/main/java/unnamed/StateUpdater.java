/*
 * Writes its argument into state after a cast to String. A non-String argument throws
 * ClassCastException; null passes.
 */
package unnamed;

/**
 * The text-change callback of a settings text field: stores the edited text in state. Kinds 24
 * (away message), 25 (poke message) and 27 (file name) all store it the same way.
 */
public final class StateUpdater implements ActionCallback2 {
    public final MutableState state;
    public final byte kind;

    public StateUpdater(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue((String) value);
        return Unit.INSTANCE;
    }
}
