/*
 * Holds one component's icon resource and event handler, both fixed once built.
 */
package unnamed;

/**
 * One component: the drawable id of its icon (content) and what its events do (onEvent).
 */
public final class ComponentState {
    public final int content;
    public final ActionCallback2 onEvent;

    public ComponentState(int content, ActionCallback2 onEvent) {
        this.content = content;
        this.onEvent = onEvent;
    }
}
