/*
 * Rebuilds a certificate chain by starting at the first certificate and repeatedly looking for its
 * issuer, first among the trust roots and then among the certificates the server sent that are
 * still unused. Each pass appends one certificate, and the loop runs at most MAX_SIGNERS times. A
 * trusted certificate that signed itself ends the search with success. Running out of issuers
 * succeeds only if a trusted certificate was already appended. Checked exceptions leave through
 * sneaky, so callers get an SSLPeerUnverifiedException without a throws clause.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Orders a server's chain from the leaf up to a trusted root found in the trust root index,
 * dropping certificates that do not belong to the chain; without a trusted root it fails.
 */
public final class BasicCertificateChainCleaner extends CertificateCleaner {
    public static final int MAX_SIGNERS = 9;

    /** Trusted certificates keyed by their subject principal. */
    public final Map trustRootIndex;

    public BasicCertificateChainCleaner(Map trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public final List cleanChain(String hostName, List chain) {
        ArrayDeque queue = new ArrayDeque(chain);
        ArrayList result = new ArrayList();
        // The first certificate is taken as the leaf; an empty chain makes removeFirst throw
        // NoSuchElementException.
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;
        for (int c = 0; c < MAX_SIGNERS; c++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = findTrustedIssuer(toVerify);
            if (trustedCert != null) {
                // A leaf that is itself a trust root is not added twice, while any other trusted
                // issuer is appended.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // A trusted certificate that verifies its own signature is a root, so the chain is
                // complete.
                if (verifySignature(trustedCert, trustedCert)) {
                    return result;
                }
                // A trusted intermediate is not yet a root; the flag lets a later dead end still
                // return the chain built so far.
                foundTrustedCertificate = true;
                continue;
            }
            boolean found = false;
            Iterator it = queue.iterator();
            while (it.hasNext()) {
                X509Certificate signingCert = (X509Certificate) it.next();
                if (verifySignature(toVerify, signingCert)) {
                    // The signer leaves the queue so that no sent certificate is used twice.
                    it.remove();
                    result.add(signingCert);
                    found = true;
                    break;
                }
            }
            if (!found) {
                if (foundTrustedCertificate) {
                    return result;
                }
                throw sneaky(new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify));
            }
        }
        throw sneaky(new SSLPeerUnverifiedException("Certificate chain too long: " + result));
    }

    public final X509Certificate findTrustedIssuer(X509Certificate certificate) {
        // Trust roots are looked up by the issuer's name. Several roots may share a name, so each
        // one is tried by verifying the signature with its key, and a failure moves on to the
        // next.
        Set candidates = (Set) this.trustRootIndex.get(certificate.getIssuerX500Principal());
        if (candidates == null) {
            return null;
        }
        for (Object candidate : candidates) {
            try {
                certificate.verify(((X509Certificate) candidate).getPublicKey());
                return (X509Certificate) candidate;
            } catch (GeneralSecurityException e) {
            }
        }
        return null;
    }

    /** Whether signingCert issued toVerify and its key checks toVerify's signature. */
    public static boolean verifySignature(X509Certificate toVerify, X509Certificate signingCert) {
        if (!toVerify.getIssuerX500Principal().equals(signingCert.getSubjectX500Principal())) {
            return false;
        }
        // Unless a certificate is checked against itself, the signer must be a CA;
        // getBasicConstraints returns -1 for a certificate that is not a CA.
        if (toVerify != signingCert && signingCert.getBasicConstraints() < 0) {
            return false;
        }
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || (other instanceof BasicCertificateChainCleaner
                && ((BasicCertificateChainCleaner) other).trustRootIndex.equals(this.trustRootIndex));
    }

    @Override
    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable th) throws T {
        throw (T) th;
    }
}
