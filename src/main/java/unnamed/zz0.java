/*
 * Lists lifecycle events and maps each to the stage it leaves the lifecycle in.
 */
package unnamed;

/**
 * The events of a lifecycle; ON_ANY stands for every one of them.
 */
public enum zz0 {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    /** The state the lifecycle is in right after this event. */
    public LifecycleStage getValue() {
        switch (this) {
            case ON_CREATE:
            // Stop and pause step down: ON_STOP lands in CREATED and ON_PAUSE in STARTED, the same
            // stages ON_CREATE and ON_START reach going up.
            case ON_STOP:
                return LifecycleStage.CREATED;
            case ON_START:
            case ON_PAUSE:
                return LifecycleStage.STARTED;
            case ON_RESUME:
                return LifecycleStage.RESUMED;
            case ON_DESTROY:
                return LifecycleStage.DESTROYED;
            // Only ON_ANY reaches this branch, since it is no single event.
            default:
                throw new IllegalArgumentException(this + " has no target state");
        }
    }
}
