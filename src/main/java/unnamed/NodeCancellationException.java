/*
 * A cancellation exception that carries a byte code recording why a node's coroutines were
 * cancelled.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Cancels the coroutines of a modifier node; kind tells why (2: its pointer input was reset).
 */
public final class NodeCancellationException extends CancellationException {
    public final byte kind;

    public NodeCancellationException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
