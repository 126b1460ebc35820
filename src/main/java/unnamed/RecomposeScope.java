/*
 * Ties a restartable group to its composer: invalidate hands the scope to composer.invalidate, and
 * a() tells whether the scope still counts, which needs both its group and a live composer.
 */
package unnamed;

import java.util.HashSet;

/**
 * The restart point of a restartable group: recomposing it calls updateScope with the composer,
 * which calls the group's function again. It is valid while its group (c) is in the composition.
 */
public final class RecomposeScope {
    public final Composer composer;
    /** Bit 0: a tracked composable lambda was read in this scope. */
    public int b;
    public SlotGroup c;
    public ComposableLambda updateScope;
    HashSet<Object> reads = new HashSet<>();
    /** The states read in the last run, while this run goes on; a skipped run keeps them. */
    HashSet<Object> lastReads;
    boolean forced;

    public RecomposeScope(Composer composer, SlotGroup group) {
        this.composer = composer;
        this.c = group;
    }

    /**
     * Returns false once c is null or the composer has been disposed.
     */
    public boolean a() {
        return c != null && !composer.disposed;
    }

    /**
     * Schedules this scope to be composed again in the next frame.
     */
    public void invalidate() {
        // The scope does not recompose itself: the composer decides when, and the call is passed
        // on even after a() has turned false.
        composer.invalidate(this);
    }
}
