/*
 * Reads and sets TLS application protocols on Bouncy Castle JSSE sockets. selectProtocol reports
 * the negotiated protocol, with null or empty both becoming null. configureProtocols writes the
 * protocol names into the socket parameters only when isSupported returns true. Availability
 * follows the AlpnConfig flag.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BcAlpnProvider implements SocketProvider {
    public static final AlpnDefaults DEFAULT = new AlpnDefaults();

    @Override 
    public final String selectProtocol(SSLSocket sSLSocket) {
        // The cast needs a BCSSLSocket; any other SSLSocket throws ClassCastException.
        String applicationProtocol = ((BCSSLSocket) sSLSocket).getApplicationProtocol();
        // The empty string is folded into null, so callers have one "none negotiated" case to
        // test.
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            applicationProtocol = null;
        }
        return applicationProtocol;
    }

    @Override 
    public final boolean isSupported(SSLSocket sSLSocket) {
        // Returns false for every socket.
        return false;
    }

    @Override 
    public final boolean isAvailable() {
        boolean z = AlpnConfig.enabled;
        return AlpnConfig.enabled;
    }

    @Override 
    public final void configureProtocols(SSLSocket sSLSocket, String host, List list) {
        if (isSupported(sSLSocket)) {
            BCSSLSocket bCSSLSocket = (BCSSLSocket) sSLSocket;
            // The parameters are read, changed and then written back with setParameters.
            BCSSLParameters parameters = bCSSLSocket.getParameters();
            parameters.setApplicationProtocols((String[]) PlatformSupport.alpnProtocolNames(list).toArray(new String[0]));
            bCSSLSocket.setParameters(parameters);
        }
    }
}
