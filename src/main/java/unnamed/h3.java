/*
 * Wraps the host and port of an HTTPS server address.
 */
package unnamed;

/**
 * The address of the HTTPS server a connection is made to: f, its host and port.
 */
public final class h3 {
    public final HostPort f;

    public h3(HostPort f) {
        this.f = f;
    }
}
