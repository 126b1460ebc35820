/*
 * Joins lifecycle and saved-state ownership, and narrows getLifecycle to return a
 * LifecycleRegistry.
 */
package unnamed;

/**
 * An owner of a lifecycle and a saved-state registry, such as the activity.
 */
public interface StateOwner extends LifecycleHost, SavedStateRegistryOwner {
    LifecycleRegistry getLifecycle();
}
