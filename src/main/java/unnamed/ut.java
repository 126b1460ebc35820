package unnamed;

public abstract class ut {
    public static final wt a = new wt(mj.g, o2.s);

    public static final wt a(qe verticalArrangement, ni horizontalAlignment, lj0 composer, int changed) {
        // The default arrangement and alignment reuse the shared instance, so nothing is cached or
        // allocated.
        if (verticalArrangement.equals(mj.g) && horizontalAlignment.equals(o2.s)) {
            composer.Z(-1446604504);
            composer.p(false);
            return a;
        }
        composer.Z(-1446550657);
        // Set when either argument changed, taken from the changed bits or, if those are not
        // decisive, from the composer.
        int invalid = ((changed & 0xe ^ 6) > 4 && composer.f(verticalArrangement) || (changed & 6) == 4 ? 1 : 0)
                | (((changed & 0x70 ^ 0x30) <= 32 || !composer.f(horizontalAlignment)) && (changed & 0x30) != 32 ? 0 : 1);
        Object cached = composer.O();
        // The cached policy is rebuilt when an input changed or the slot is still empty.
        if (invalid != 0 || cached == jw.a) {
            cached = new wt(verticalArrangement, horizontalAlignment);
            composer.j0(cached);
        }
        wt policy = (wt) cached;
        composer.p(false);
        return policy;
    }
}
