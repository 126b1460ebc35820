/*
 * Declares a test of whether an SSLSocket is supported and a lookup of its SocketProvider, which
 * may throw NoSuchMethodException.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SslSocketPolicy {
    boolean isSupported(SSLSocket sslSocket);

    SocketProvider resolveConfig(SSLSocket sslSocket) throws NoSuchMethodException;
}
