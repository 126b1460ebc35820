/*
 * An IOException that carries the HTTP/2 error code a stream was reset with, exposed as a public
 * field and also put in the message.
 */
package unnamed;

import java.io.IOException;

/** An HTTP/2 stream was reset by the peer or by us with errorCode (8 = refused stream, 9 = cancel). */
public final class StreamResetException extends IOException {
    public final int errorCode;

    public StreamResetException(int errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
