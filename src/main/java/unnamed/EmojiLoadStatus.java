/*
 * A holder whose state is not final, so the running flag can later be replaced by the fixed
 * ReadyState.
 */
package unnamed;

/**
 * Whether the emoji font has loaded, as a state: a fixed ReadyState once the load has ended, or
 * the flag that the load callback sets while it is still running.
 */
public final class EmojiLoadStatus {
    public ReadableState state;

    public EmojiLoadStatus(ReadableState state) {
        this.state = state;
    }
}
