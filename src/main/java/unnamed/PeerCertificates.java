/*
 * ValueProvider that hands back the certificate list it was built with, as the same object on
 * every call, without copying it.
 */
package unnamed;

import java.util.List;

/**
 * Supplies the certificates a peer presented in a handshake (kind 0: the list as given).
 */
public final class PeerCertificates implements ValueProvider {
    public final List certificates;
    public final byte kind;

    public PeerCertificates(List certificates, byte kind) {
        this.certificates = certificates;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return this.certificates;
    }
}
