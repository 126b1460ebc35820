/*
 * Immutable record of a handshake's result; the peer certificates sit behind a ValueProvider
 * instead of a list.
 */
package unnamed;

import java.util.List;

/**
 * What a TLS handshake settled: the version, the cipher suite, the local certificates and the
 * peer's, read from peerCertificates when asked for.
 */
public final class TlsInfo {
    public final TlsVersion tlsVersion;
    public final TlsSuite cipherSuite;
    public final List localCertificates;
    /**
     * Kept as a provider, so the peer chain is produced only when it is read.
     */
    public final ValueProvider peerCertificates;

    public TlsInfo(TlsVersion tlsVersion, TlsSuite cipherSuite, List localCertificates, ValueProvider peerCertificates) {
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
        this.localCertificates = localCertificates;
        this.peerCertificates = peerCertificates;
    }
}
