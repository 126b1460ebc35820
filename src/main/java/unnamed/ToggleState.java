/*
 * Flips a Boolean state each time getValue is called.
 */
package unnamed;

/**
 * A tap that turns a Boolean state over.
 */
public final class ToggleState implements ValueProvider {
    public final MutableState state;

    public ToggleState(MutableState state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        // The state must hold a non-null Boolean; anything else fails at the cast or at the
        // unboxing.
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}
