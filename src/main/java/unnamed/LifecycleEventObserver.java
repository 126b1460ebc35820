/*
 * LifecycleRegistry calls accept for every event it dispatches.
 */
package unnamed;

/**
 * A lifecycle observer told of every event of the lifecycle of source.
 */
public interface LifecycleEventObserver extends LifecycleObserverMarker {
    void accept(LifecycleHost source, zz0 event);
}
