/*
 * Verifies a server's certificate chain for a host name through the platform
 * X509TrustManagerExtensions and returns the chain that verification produces. Equality and
 * hashing look only at the identity of the wrapped trust manager, so two cleaners built on the
 * same trust manager are equal whatever extensions object they hold. A CertificateException is
 * turned into an SSLPeerUnverifiedException that keeps the original as its cause, and any failure
 * leaves cleanChain unchecked.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class ClientCertificateChainCleaner extends CertificateCleaner {

    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustExtensions;

    public ClientCertificateChainCleaner(X509TrustManager x509TrustManager, X509TrustManagerExtensions x509TrustManagerExtensions) {
        this.trustManager = x509TrustManager;
        this.trustExtensions = x509TrustManagerExtensions;
    }

    @Override
    public final boolean equals(Object obj) {
        // Reference comparison with ==, which matches the identity-based hash below.
        return (obj instanceof ClientCertificateChainCleaner) && ((ClientCertificateChainCleaner) obj).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    @Override
    public final List cleanChain(String hostName, List chain) {
        // These getClass calls act as null checks: a null chain or host name throws
        // NullPointerException before the try block is entered.
        chain.getClass();
        hostName.getClass();
        try {
            X509Certificate[] x509CertificateArr = (X509Certificate[]) chain.toArray(new X509Certificate[0]);
            try {
                // The auth type is fixed to "RSA"; the call returns the trusted chain as a List of
                // certificates.
                Object obj = this.trustExtensions.checkServerTrusted(x509CertificateArr, "RSA", hostName);
                obj.getClass();
                return (List) obj;
            } catch (CertificateException e) {
                SSLPeerUnverifiedException sSLPeerUnverifiedException = new SSLPeerUnverifiedException(e.getMessage());
                sSLPeerUnverifiedException.initCause(e);
                throw sSLPeerUnverifiedException;
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unwrapped, the checked SSLPeerUnverifiedException
            // included; the throw keyword only satisfies the language's return rules, since
            // rethrow never returns normally.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
