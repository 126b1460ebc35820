/*
 * Supplies TLS platform hooks on Android. It keeps the socket providers that report themselves
 * available, and for each SSL socket it uses the first one that supports it to configure protocols
 * and to read the selected protocol. Certificate chains are cleaned with Android's
 * X509TrustManagerExtensions when the trust manager allows it, and otherwise with a trust-root
 * index. Cleartext rules come from the system NetworkSecurityPolicy.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class PlatformTlsSupport extends TlsPlatformBase {
    /**
     * Computed once, when the class loads.
     */
    public static final boolean cleartextSupported = PlatformSupport.isSupported();
    /**
     * Available providers in priority order: the TlsSocketSupport one when
     * PlatformSupport.isSupported(), then three LazySocketProvider wrappers.
     */
    public final ArrayList providers;

    public PlatformTlsSupport() {
        TlsSocketSupport androidSocketProvider = PlatformSupport.isSupported() ? new TlsSocketSupport() : null;
        LazySocketProvider openSslProvider = new LazySocketProvider(TaggedPolicy.instanceTag0);
        LazySocketProvider conscryptProvider = new LazySocketProvider(ConscryptProvider.INSTANCE);
        LazySocketProvider bcAlpnProvider = new LazySocketProvider(BcAlpnProvider.DEFAULT);
        SocketProvider[] candidates = new SocketProvider[4];
        int i = 0;
        candidates[0] = androidSocketProvider;
        candidates[1] = openSslProvider;
        candidates[2] = conscryptProvider;
        candidates[3] = bcAlpnProvider;
        ArrayList socketAdapters = Button.asList(candidates);
        ArrayList adapters = new ArrayList<>();
        int size = socketAdapters.size();
        // Keeps the candidates' order and drops each one that reports unavailable, so the list can
        // end up empty.
        while (i < size) {
            Object adapter = socketAdapters.get(i);
            i++;
            if (((SocketProvider) adapter).isAvailable()) {
                adapters.add(adapter);
            }
        }
        this.providers = adapters;
    }

    @Override
    public final CertificateCleaner getCertificateChainCleaner(X509TrustManager trustManager) {
        ClientCertificateChainCleaner certificateChainCleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            // Android's constructor throws IllegalArgumentException for a trust manager it cannot
            // wrap; that case falls through to the basic cleaner below.
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
        }
        if (extensions != null) {
            certificateChainCleaner = new ClientCertificateChainCleaner(trustManager, extensions);
        }
        if (certificateChainCleaner != null) {
            return certificateChainCleaner;
        }
        return new BasicCertificateChainCleaner(createTrustRootIndex(trustManager));
    }

    @Override
    public final void configureTlsSocket(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        ArrayList providers = this.providers;
        int size = providers.size();
        int i = 0;
        Object obj;
        // Use the first provider that supports this socket
        do {
            if (i >= size) {
                obj = null;
                break;
            }
            obj = providers.get(i);
            i++;
        } while (!((SocketProvider) obj).isSupported(sslSocket));
        SocketProvider socketAdapter = (SocketProvider) obj;
        // When no provider supports the socket, it is left unconfigured.
        if (socketAdapter != null) {
            socketAdapter.configureProtocols(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        ArrayList providers = this.providers;
        int size = providers.size();
        int i = 0;
        Object obj;
        // Same first-match search as configureTlsSocket, so both calls pick the same provider for
        // a given socket.
        do {
            if (i >= size) {
                obj = null;
                break;
            }
            obj = providers.get(i);
            i++;
        } while (!((SocketProvider) obj).isSupported(sslSocket));
        SocketProvider socketAdapter = (SocketProvider) obj;
        if (socketAdapter != null) {
            return socketAdapter.selectProtocol(sslSocket);
        }
        // null means no provider supports the socket.
        return null;
    }

    @Override
    public final boolean isCleartextPermitted(String hostname) {
        hostname.getClass();
        // Asks Android's per-host network security policy on every call.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
