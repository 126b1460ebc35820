/*
 * One two-argument callback class in which every kind runs the default branch.
 */
package unnamed;

/**
 * Two-argument function chosen by kind.
 */
public final class IndexedLambda implements ComposableLambda {
    public final byte kind;

    public IndexedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            default:
                // the identity search's default progress reporter: never asks the search to stop
                ((Long) first).getClass();
                ((Integer) second).getClass();
                return Boolean.FALSE;
        }
    }
}
