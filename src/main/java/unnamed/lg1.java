package unnamed;

/**
 * Calls e.i again with the thirteen captured values; r holds the changed flags.
 */
public final class lg1 implements ComposableLambda {
    public final mg1 e;
    public final String f;
    public final ComposableLambda g;
    public final boolean h;
    public final boolean i;
    public final ip2 j;
    public final bt0 k;
    public final ComposableLambda l;
    public final ComposableLambda m;
    public final ComposableLambda n;
    public final cf2 o;
    public final ih1 p;
    public final jv q;
    public final int r;

    public lg1(mg1 e, String f, ComposableLambda g, boolean h, boolean i, ip2 j, bt0 k, ComposableLambda l, ComposableLambda m,
            ComposableLambda n, cf2 o, ih1 p, jv q, int r) {
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        Composer $composer = (Composer) object1;
        ((Integer) object2).getClass();
        // The lowest flag bit is forced on before updateChangedFlags.
        int $dirty = ComposerUtils.updateChangedFlags(r | 1);
        e.i(f, g, h, this.i, j, k, l, m, n, this.o, p, q, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
