/*
 * Subclasses implement the four platform hooks; createTrustRootIndex is shared and builds a map
 * from each subject to its issuers out of a trust manager.
 */
package unnamed;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

/** What the HTTP client asks of the platform's TLS: socket set-up, ALPN, chain cleaning, cleartext policy. */
public abstract class TlsPlatformBase {
    public abstract CertificateCleaner getCertificateChainCleaner(X509TrustManager trustManager);

    public abstract void configureTlsSocket(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException;

    public abstract String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    public abstract boolean isCleartextPermitted(String hostname);

    /** The trust manager's accepted issuers, keyed by their subject. */
    public Map createTrustRootIndex(X509TrustManager trustManager) {
        HashMap index = new HashMap();
        // Certificates with the same subject share one LinkedHashSet, in the trust manager's
        // order. An equal certificate listed twice is kept once, and a trust manager with no
        // accepted issuers gives an empty map.
        for (X509Certificate certificate : trustManager.getAcceptedIssuers()) {
            X500Principal subject = certificate.getSubjectX500Principal();
            // The keys are X500Principal objects, so a lookup must use a principal equal to the
            // subject.
            Set certificates = (Set) index.get(subject);
            if (certificates == null) {
                certificates = new LinkedHashSet();
                index.put(subject, certificates);
            }
            certificates.add(certificate);
        }
        return index;
    }
}
