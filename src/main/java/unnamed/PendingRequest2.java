/*
 * Pairs a reply matcher with the future that its reply completes; both are set once and never
 * replaced.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * A query waiting for its reply: every server event is offered to matcher, which returns null for
 * an event that is not its reply; a non-null result completes future.
 */
public final class PendingRequest2 {
    public final ActionCallback2 matcher;
    /**
     * A raw future, so the type of the matcher's result is not checked at compile time.
     */
    public final CompletableFuture future;

    public PendingRequest2(ActionCallback2 matcher, CompletableFuture future) {
        this.matcher = matcher;
        this.future = future;
    }
}
