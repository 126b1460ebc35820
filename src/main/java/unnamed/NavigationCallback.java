/*
 * A base class for back-gesture receivers: subclasses implement the four gesture hooks, and info
 * and the active flag are plain public fields.
 */
package unnamed;

/**
 * Receives the back gestures of a dispatcher while it is active: onEvent when a gesture starts,
 * onEventNonNull for each step, onStart when it completes and onStop when it is cancelled.
 * info names the back callback it stands for.
 */
public abstract class NavigationCallback {
    public OnBackPressedInfo info;
    public boolean active;

    /**
     * Only records the flag; nothing here notifies anyone of the change.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onEvent(NavigationEvent event);

    public abstract void onEventNonNull(NavigationEvent event);
}
