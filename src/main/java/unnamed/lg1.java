/*
 * Composable lambda that holds twelve arguments and change flags r for ShowDialogContent on e;
 * invoke forwards them with the composer and always returns Unit.
 */
package unnamed;

public final class lg1 implements ComposableLambda {
    public final TaggedPolicy e;
    public final String f;
    public final ComposableLambda g;
    public final boolean h;
    public final boolean i;
    public final TextTransformer j;
    public final TransitionState k;
    public final ComposableLambda l;
    public final ComposableLambda m;
    public final ComposableLambda n;
    public final ColorScheme o;
    public final Padding p;
    public final TrackedComposable q;
    public final int r;

    public lg1(TaggedPolicy e, String f, ComposableLambda g, boolean h, boolean i, TextTransformer j, TransitionState k, ComposableLambda l, ComposableLambda m,
            ComposableLambda n, ColorScheme o, Padding p, TrackedComposable q, int r) {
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
        // The second argument is only cast to Integer, so null or another type throws. Bit 0 is
        // set on r before updateChangedFlags, so every call passes the same flags.
        int $dirty = ComposerUtils.updateChangedFlags(r | 1);
        e.ShowDialogContent(f, g, h, this.i, j, k, l, m, n, this.o, p, q, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
