/*
 * Keeps a state and a list of LifecycleEventObserver. Events enter through handleLifecycleEvent
 * and go to every observer, and addObserver brings a late observer up to date.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The lifecycle of an owner: the state it has reached, INITIALIZED until its owner moves it on.
 */
public final class LifecycleRegistry {
    public LifecycleStage currentState = LifecycleStage.INITIALIZED;

    /** The observers (LifecycleEventObserver), in the order added. */
    public final ArrayList observers = new ArrayList();

    /**
     * Adds observer and at once tells it the events that lead from INITIALIZED up to the current
     * state, so it starts in step; the registry knows no owner, so the source passed is null.
     */
    public final void addObserver(LifecycleEventObserver observer) {
        this.observers.add(observer);
        zz0[] upEvents = {zz0.ON_CREATE, zz0.ON_START, zz0.ON_RESUME};
        for (zz0 event : upEvents) {
            // The replay stops at the first event whose resulting state has not been reached: at
            // STARTED an observer gets ON_CREATE and ON_START, but not ON_RESUME.
            if (!this.currentState.isAtLeast(event.getValue())) {
                break;
            }
            observer.accept(null, event);
        }
    }

    public final void removeObserver(LifecycleEventObserver observer) {
        this.observers.remove(observer);
    }

    /** Moves to the state right after event and tells every observer of it. */
    public final void handleLifecycleEvent(zz0 event) {
        this.currentState = event.getValue();
        // Iterating over a copy lets an observer add or remove observers while it is being told,
        // without a ConcurrentModificationException.
        for (Object observer : new ArrayList(this.observers)) {
            ((LifecycleEventObserver) observer).accept(null, event);
        }
    }
}
