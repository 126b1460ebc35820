/*
 * Records which state objects a derived state calculation reads, as a read observer. Each read
 * goes into dependencies with its level below this calculation, and repeated reads keep the
 * smallest level. A calculation that reads its own owner throws at once.
 */
package unnamed;

/**
 * Read observer of a derived state calculation: records each state read with its depth below the
 * calculation, keeping the smallest.
 */
public final class DerivedCalc implements ActionCallback2 {
    public final DerivedStateImpl owner;
    public final ThreadCounter counter;
    public final DependencySet dependencies;
    public final int depth;

    public DerivedCalc(DerivedStateImpl owner, ThreadCounter counter, DependencySet dependencies, int depth) {
        this.owner = owner;
        this.counter = counter;
        this.dependencies = dependencies;
        this.depth = depth;
    }

    @Override
    public Object invoke(Object state) {
        if (state == owner) {
            throw new IllegalStateException("A derived state calculation cannot read itself");
        }
        if (state instanceof StateObjectBase) {
            // counter.count is the current nesting, so with count 4 and depth 3 the level is 1. A
            // later read at level 0 replaces it through min, and a state not yet present counts as
            // Integer.MAX_VALUE.
            int level = counter.count - depth;
            dependencies.set(state, Math.min(level, dependencies.getOrDefault(state, Integer.MAX_VALUE)));
        }
        return Unit.INSTANCE;
    }
}
