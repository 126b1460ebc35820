package unnamed;

import java.util.List;

/**
 * Produces a value on demand from the owner's resolver, using the current list from provider.
 * As a TLS handshake's peer certificates: the chain the server sent (provider's), cleaned by the
 * client's pinning (owner) for the host of the address (source) it connected to.
 */
public final class MemberCountSource extends wv0 implements ValueProvider {
    public final vn owner;
    public final TlsInfo provider;
    public final h3 source;

    public MemberCountSource(vn owner, TlsInfo provider, h3 source) {
        super(0);
        this.owner = owner;
        this.provider = provider;
        this.source = source;
    }

    @Override
    public final Object getValue() {
        CertificateCleaner resolver = this.owner.b;
        // Throws if the owner has no resolver, before the provider is asked for anything.
        resolver.getClass();
        List current = (List) this.provider.peerCertificates.getValue();
        return resolver.cleanChain(this.source.f.host, current);
    }
}
