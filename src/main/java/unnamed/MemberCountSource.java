package unnamed;

import java.util.List;

/**
 * Produces a value on demand from the owner's resolver, using the current list from provider.
 */
public final class MemberCountSource extends wv0 implements di0 {
    public final vn owner;
    public final zk0 provider;
    public final h3 source;

    public MemberCountSource(vn owner, zk0 provider, h3 source) {
        super(0);
        this.owner = owner;
        this.provider = provider;
        this.source = source;
    }

    @Override
    public final Object a() {
        mj resolver = this.owner.b;
        // Throws if the owner has no resolver, before the provider is asked for anything.
        resolver.getClass();
        List current = this.provider.a();
        return resolver.l(this.source.f.d, current);
    }
}
