/*
 * Pairs the flag and the status holder that one waiting callback updates; both references are
 * fixed when the entry is made.
 */
package unnamed;

/**
 * A callback waiting for the emoji font load: readyFlag is set when the load succeeds, and the
 * target's state is replaced with the fixed outcome once the load ends.
 */
public final class CallbackEntry {
    public final MutableState readyFlag;
    public final EmojiLoadStatus target;

    public CallbackEntry(MutableState readyFlag, EmojiLoadStatus target) {
        this.readyFlag = readyFlag;
        this.target = target;
    }
}
