/*
 * A socket policy that applies only to BouncyCastle SSL sockets and gives each one a fresh
 * BcAlpnProvider.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

/** Hands a BcAlpnProvider to BouncyCastle sockets, when BouncyCastle's JSSE is present. */
public final class AlpnDefaults implements SslSocketPolicy {
    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        // enabled is tested first, so the BCSSLSocket test only runs when that class is present.
        return AlpnConfig.enabled && sslSocket instanceof BCSSLSocket;
    }

    @Override
    public final SocketProvider resolveConfig(SSLSocket sslSocket) {
        return new BcAlpnProvider();
    }
}
