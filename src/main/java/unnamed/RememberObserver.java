/*
 * Callback interface for a remembered value; RememberTracker calls onForgotten and onRemembered
 * only on values that implement it.
 */
package unnamed;

/**
 * A remembered value told when it enters the composition, when it leaves it, and when it was
 * remembered by a composition that was then thrown away.
 */
public interface RememberObserver {
    void onRemembered();

    void onForgotten();

    void onAbandoned();
}
