package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * The delegate is created from the first matching socket and then reused for every socket.
 */
public final class LazySocketProvider implements SocketProvider {

    public final SslSocketPolicy provider;

    public SocketProvider delegate;

    public LazySocketProvider(SslSocketPolicy sslSocketPolicy) {
        this.provider = sslSocketPolicy;
    }

    @Override
    public final String selectProtocol(SSLSocket socket) throws NoSuchMethodException {
        // Null when the socket does not match and no delegate exists yet. Configuration is then
        // skipped as well.
        SocketProvider socketAdapter = getDelegate(socket);
        if (socketAdapter != null) {
            return socketAdapter.selectProtocol(socket);
        }
        return null;
    }

    @Override
    public final boolean isSupported(SSLSocket socket) {
        return this.provider.isSupported(socket);
    }

    @Override
    public final boolean isAvailable() {
        // Always reports support. Matching is left to the provider.
        return true;
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        SocketProvider socketAdapter = getDelegate(socket);
        if (socketAdapter != null) {
            socketAdapter.configureProtocols(socket, hostname, protocols);
        }
    }

    /**
     * Synchronized so that only one delegate is ever created. Once it is set, even sockets that do
     * not match get it.
     */
    public final synchronized SocketProvider getDelegate(SSLSocket socket) throws NoSuchMethodException {
        if (this.delegate == null && this.provider.isSupported(socket)) {
            this.delegate = this.provider.resolveConfig(socket);
        }
        return this.delegate;
    }
}
