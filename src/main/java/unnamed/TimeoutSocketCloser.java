/*
 * Timeout task that closes its socket when it fires, and also builds socket timeout exceptions.
 * Close failures are logged as warnings instead of propagating.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TimeoutSocketCloser extends TimeoutTask {

    public final Socket socket;

    public TimeoutSocketCloser(Socket socket) { this.socket = socket; }

    @Override
    public final void onTimeout() {
        try {
            socket.close();
        } catch (Exception e) {
            Diagnostics.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            Logger logger = Diagnostics.logger;
            // An AssertionError is swallowed only when it has a cause and a message containing
            // getsockname failed; any other is rethrown.
            if (e.getCause() == null) {
                throw e;
            }
            String message = e.getMessage();
            if (message == null || !StringUtils.contains(message, "getsockname failed", false)) {
                throw e;
            }
            logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }

    public final IOException toTimeoutException(IOException ioe) {
        SocketTimeoutException ste = new SocketTimeoutException("timeout");
        // A null ioe yields a SocketTimeoutException with no cause.
        if(ioe != null) ste.initCause(ioe);
        return ste;
    }
}
