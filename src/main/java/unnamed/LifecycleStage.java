/*
 * isAtLeast rests on declaration order through compareTo, so reordering the constants changes
 * every comparison.
 */
package unnamed;

/**
 * The states of a lifecycle, in order: a state compares below the states that come after it.
 */
public enum LifecycleStage {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    /** Whether this state is state or a later one. */
    public boolean isAtLeast(LifecycleStage state) {
        return compareTo(state) >= 0;
    }
}
