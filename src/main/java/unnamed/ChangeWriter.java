/*
 * A mutable pair of settings a composer reads; implicitStart starts as true, and recomposer can be
 * replaced after construction.
 */
package unnamed;

/**
 * Where a composer's work goes: the recomposer its invalidated scopes are scheduled on, and
 * whether a run of its content registers the composition with that recomposer first.
 */
public final class ChangeWriter {
    public Recomposer recomposer;
    public boolean implicitStart = true;

    public ChangeWriter(Recomposer recomposer) {
        this.recomposer = recomposer;
    }
}
