/*
 * Shared no-op handle: dispose does nothing, it has no parent job, and childCancelled always
 * returns false, so it never takes on a child's cancellation.
 */
package unnamed;

public final class InertHandle implements Disposable, ChildLink {
    public static final InertHandle INSTANCE = new InertHandle();

    @Override
    public boolean childCancelled(Throwable th) {
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public Job getParent() {
        return null;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
