/*
 * One callback type serves both sides of state tracking, and kind decides whether owner is used as
 * a Composer or as a Recomposer.
 */
package unnamed;

/**
 * Kind 0 records a state read for the composer's current scope; kind 1 hands a state write to
 * the recomposer.
 */
public final class CompositionObserver implements ActionCallback2 {
    public final Object owner;
    public final byte kind;

    public CompositionObserver(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        // owner is cast by kind alone, so a kind that does not match the owner's type throws
        // ClassCastException.
        if (kind == 0) {
            ((Composer) owner).recordRead(state);
        } else {
            ((Recomposer) owner).onWrite(state);
        }
        return Unit.INSTANCE;
    }
}
