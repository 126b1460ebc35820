package unnamed;

/**
 * Pairs a source with an index. Both are fixed at construction.
 */
public class ScopeHolder {
    public final int index;
    public final ScopeSource source;
    /** What a DisposableGroup disposes for this scope, if anything. */
    public Disposable disposable;

    public ScopeHolder(ScopeSource source, int index) {
        this.source = source;
        this.index = index;
    }
}
