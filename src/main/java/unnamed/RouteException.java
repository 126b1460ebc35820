/*
 * Gathers every failed connect attempt on one route into a single IOException: the first as its
 * cause, later ones through addConnectException.
 */
package unnamed;

import java.io.IOException;

/** Connecting over a route failed; the cause is the first failure, later ones are suppressed. */
public final class RouteException extends IOException {
    public RouteException(IOException firstConnectException) {
        super(firstConnectException);
    }

    public void addConnectException(IOException e) {
        addSuppressed(e);
    }
}
