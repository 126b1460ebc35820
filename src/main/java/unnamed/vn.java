/*
 * A one-field holder read during the handshake; b is fixed at construction.
 */
package unnamed;

/**
 * The certificate pinning of an HTTPS client, as far as a handshake needs it: b puts the server's
 * certificate chain in order, from its leaf to a trusted root, before the pins are compared; null
 * when the client pins nothing.
 */
public final class vn {
    public final CertificateCleaner b;

    public vn(CertificateCleaner b) {
        this.b = b;
    }
}
