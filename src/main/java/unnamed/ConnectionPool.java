package unnamed;

import java.io.IOException;

/**
 * The codec of one exchange on a pooled connection: it reads the response head, and names the
 * connection (with its stats) it runs on.
 */
public interface ConnectionPool {
    /**
     * Reads the response head; null when expectContinue is set and the server answered 100
     * Continue, so the request body should be sent first.
     */
    ConnectionLease acquire(boolean expectContinue) throws IOException;

    /** The connection this codec runs on. */
    ConnectionStats getStats();
}
