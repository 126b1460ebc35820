/*
 * Each getValue call negates the Boolean in state and returns Unit, so it acts as an action rather
 * than a reader.
 */
package unnamed;

/**
 * Flips the boolean held in state; the stream screen passes kind 3 to show or hide the controls
 * over the video on a tap.
 */
public final class StateWatcher implements ValueProvider {
    public final MutableState state;
    public final byte kind;

    public StateWatcher(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // Unboxing throws if state holds null.
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}
