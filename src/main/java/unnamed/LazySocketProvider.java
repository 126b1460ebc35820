package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * The delegate is created from the first matching socket and then reused for every socket.
 */
public final class LazySocketProvider implements TlsSocketAdapter {

    public final SslSocketPolicy provider;

    public TlsSocketAdapter delegate;

    public LazySocketProvider(SslSocketPolicy sslSocketPolicy) {
        this.provider = sslSocketPolicy;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
        // Null when the socket does not match and no delegate exists yet. Configuration is then
        // skipped as well.
        TlsSocketAdapter socketAdapter = getDelegate(socket);
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(socket);
        }
        return null;
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return this.provider.matchesSocket(socket);
    }

    @Override
    public final boolean isSupported() {
        // Always reports support. Matching is left to the provider.
        return true;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        TlsSocketAdapter socketAdapter = getDelegate(socket);
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(socket, hostname, protocols);
        }
    }

    /**
     * Synchronized so that only one delegate is ever created. Once it is set, even sockets that do
     * not match get it.
     */
    public final synchronized TlsSocketAdapter getDelegate(SSLSocket socket) throws NoSuchMethodException {
        if (this.delegate == null && this.provider.matchesSocket(socket)) {
            this.delegate = this.provider.create(socket);
        }
        return this.delegate;
    }
}
