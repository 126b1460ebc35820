/*
 * Parks size requests as continuations in a list, guarded by the list's own lock, until
 * setConstraints publishes a SizeSpec; later requests get the stored size at once. setConstraints
 * stores the size and empties the list under the lock but resumes the waiters outside it. A
 * resumed continuation that calls size again therefore never runs while the lock is held.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A SizeResolver whose size comes from the layout: size suspends until setConstraints gives the
 * first constraints, then answers their maximum, an unbounded side staying undefined.
 */
public final class ConstraintsSizeResolver implements SizeResolver {
    private final ArrayList<Continuation> waiters = new ArrayList<>();
    private SizeSpec size;

    @Override
    public Object size(Continuation continuation) {
        synchronized (waiters) {
            // Each later call to setConstraints replaces size, so later requests see the newest
            // constraints.
            if (size == null) {
                waiters.add(continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            return size;
        }
    }

    /** Takes the layout's constraints and resumes every request that waits for a size. */
    public void setConstraints(long constraints) {
        Dimension width = Constraints.hasBoundedWidth(constraints) ? new Pixels(Constraints.maxWidth(constraints)) : SizeSpec.UNDEFINED;
        Dimension height = Constraints.hasBoundedHeight(constraints) ? new Pixels(Constraints.maxHeight(constraints)) : SizeSpec.UNDEFINED;
        SizeSpec resolved = new SizeSpec(width, height);
        ArrayList<Continuation> resumed;
        synchronized (waiters) {
            size = resolved;
            resumed = new ArrayList<>(waiters);
            waiters.clear();
        }
        for (Continuation waiter : resumed) {
            waiter.resumeWith(resolved);
        }
    }
}
