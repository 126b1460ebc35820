/*
 * Picks its placement block by kind; only kind 1 exists, and it places nothing.
 */
package unnamed;

/**
 * Placement block chosen by kind; kind 1 belongs to an empty layout and places nothing.
 */
public final class SimpleCallback implements ActionCallback2 {
    public final byte kind;

    public SimpleCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 1:
                // An empty layout has no children to place.
                ((PlacementArea) scope).getClass();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SimpleCallback kind " + kind);
        }
    }
}
