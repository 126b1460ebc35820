/*
 * Returns state's value as it is at each call, never a cached one, so every call sees the newest
 * value.
 */
package unnamed;

/**
 * Reads the current value of a state (kind 3, an animation's state), so a reader sees each new
 * value.
 */
public final class StateReader implements ValueProvider {
    public final ReadableState state;
    public final byte kind;

    public StateReader(ReadableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }
}
