/*
 * A stateless SslSocketPolicy singleton. It recognises Conscrypt sockets by a prefix of their
 * class name and finds the class that its reflection adapter will drive.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

/** Hands an OpenSslSocketAdapter to the sockets of a Conscrypt bundled with the app (org.conscrypt). */
public final class ConscryptProvider implements SslSocketPolicy {
    public static final ConscryptProvider INSTANCE = new ConscryptProvider();

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        // A prefix test on the runtime class name, so deciding needs no Conscrypt class to be
        // loaded.
        return sslSocket.getClass().getName().startsWith("org.conscrypt.");
    }

    @Override
    public final SocketProvider resolveConfig(SSLSocket sslSocket) throws NoSuchMethodException {
        // Conscrypt's socket classes derive from its OpenSSLSocketImpl, which keeps the ALPN methods.
        for (Class cls = sslSocket.getClass(); cls != null; cls = cls.getSuperclass()) {
            // Matched by simple name, so a class with that name in any package qualifies; walking
            // upward, the first match wins.
            if (cls.getSimpleName().equals("OpenSSLSocketImpl")) {
                return new OpenSslSocketAdapter(cls);
            }
        }
        throw new NoSuchMethodException("No OpenSSLSocketImpl superclass of socket of type " + sslSocket.getClass());
    }
}
