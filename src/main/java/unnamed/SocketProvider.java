/*
 * A caller tries each way in turn: it checks isAvailable and isSupported first, then calls
 * configureProtocols, then reads the result with selectProtocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * One way of setting up TLS extensions (session tickets, ALPN) on a socket and reading the
 * protocol that was agreed.
 */
public interface SocketProvider {
    /** Whether this way can be used on this device at all. */
    boolean isAvailable();

    /**
     * Whether this way applies to the given socket.
     */
    boolean isSupported(SSLSocket sslSocket);

    void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException;

    /** The ALPN protocol agreed on the socket, or null. */
    String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException;
}
