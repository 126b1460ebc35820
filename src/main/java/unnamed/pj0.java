/*
 * Wraps a RememberObserver with its slot index and forwards each lifecycle call unchanged.
 */
package unnamed;

/**
 * A remembered observer with the index of the slot it was remembered in. Handed to a
 * RememberTracker, it passes each call on to the observer it holds.
 */
public class pj0 implements RememberObserver {
    public final RememberObserver observer;
    /**
     * The slot index is carried along for the tracker; the forwarding methods never read it.
     */
    public final int index;

    public pj0(RememberObserver observer, int index) {
        this.observer = observer;
        this.index = index;
    }

    @Override
    public void onRemembered() {
        this.observer.onRemembered();
    }

    @Override
    public void onForgotten() {
        this.observer.onForgotten();
    }

    @Override
    public void onAbandoned() {
        this.observer.onAbandoned();
    }
}
