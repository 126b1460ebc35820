/*
 * Runs one step for an H2Connection on its task queue, chosen by kind. Kind 0 calls writer.ping
 * with true and the two ints. Kind 1 removes position from the owner's push-request set while
 * holding the owner's lock. Any other kind calls rstStream with position and length.
 */
package unnamed;

import java.io.IOException;

/**
 * Task run on the connection's queue; {@code kind} picks which frame or bookkeeping step it performs.
 */
public final class DeferredAction2 extends QueueTask {
    public final byte kind;
    public final H2Connection owner;
    public final int position;
    public final int length;

    public DeferredAction2(String name, H2Connection owner, int position, int length, byte kind) {
        super(name, true);
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.length = length;
    }

    @Override
    public final long run() {
        switch (this.kind) {
            case 0:
                H2Connection connection = this.owner;
                int position = this.position;
                int length = this.length;

                try {
                    connection.writer.ping(true, position, length);
                } catch (IOException e) {
                    // A failed write does not propagate: it closes the whole connection with codes
                    // 2 and 2 and the exception.
                    connection.close(2, 2, e);
                }

                // Every branch that returns gives -1L.
                return -1L;
            case 1:
                this.owner.pushObserver.getClass();
                if (this.length == 0) {
                    throw null;
                } else {
                    synchronized(this.owner) {
                        // The removal happens only while holding the owner's monitor.
                        this.owner.currentPushRequests.remove(this.position);
                        return -1L;
                    }
                }
            default:
                H2Connection resetConnection = this.owner;

                try {
                    if (this.length == 0) {
                        throw null;
                    }
                    resetConnection.writer.rstStream(this.position, this.length);
                } catch (IOException e) {
                    // As with the ping, an IOException here closes the connection instead of being
                    // rethrown.
                    resetConnection.close(2, 2, e);
                }

                return -1L;
        }
    }
}
