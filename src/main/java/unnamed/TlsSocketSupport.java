/*
 * Socket provider built on Android's SSLSockets helper. It reports whether a socket and the
 * platform are supported, enables session tickets and sets ALPN protocols before the handshake,
 * and afterwards reads back the negotiated protocol.
 */
package unnamed;

import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class TlsSocketSupport implements SocketProvider {
    @Override // unnamed.SocketProvider
    public final boolean isSupported(SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }

    @Override // unnamed.SocketProvider
    public final boolean isAvailable() {
        PlatformSupport a = PlatformSupport.INSTANCE;
        return PlatformSupport.isSupported();
    }

    @Override // unnamed.SocketProvider
    public final void configureProtocols(SSLSocket sslSocket, String str, List protocols) throws IOException {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true);
            // The parameters are fetched, edited and written back, because only setSSLParameters
            // applies the change to the socket.
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            PlatformSupport platformHolder = PlatformSupport.INSTANCE;
            // The protocol list goes through PlatformSupport to produce the names that are set as
            // an array.
            sslParameters.setApplicationProtocols((String[]) PlatformSupport.alpnProtocolNames(protocols).toArray(new String[0]));
            sslSocket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            throw new IOException("Android internal error", e);
        }
    }

    @Override // unnamed.SocketProvider
    public final String selectProtocol(SSLSocket socket) {
        String applicationProtocol;
        applicationProtocol = socket.getApplicationProtocol();
        // A null or empty negotiated protocol means none was agreed, and it is reported as null.
        return (applicationProtocol == null || applicationProtocol.equals("")) ? null : applicationProtocol;
    }
}
