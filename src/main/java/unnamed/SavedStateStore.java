/*
 * State of a saved-state registry tied to one owner's lifecycle. performAttach may run only while
 * the owner's lifecycle is still INITIALIZED, and only once; the attached flag enforces the second
 * rule. restored and restoredState record the state restored at creation, and allowingSavingState
 * starts out true.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The saved-state registry of an owner: the providers by key, the state restored at creation
 * until its keys are consumed, and whether saving is still allowed. lock guards providers.
 */
public final class SavedStateStore {
    public final StateOwner owner;
    public final Object lock = new Object();
    public final Map providers = new LinkedHashMap();
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;
    public boolean allowingSavingState = true;

    public SavedStateStore(StateOwner owner) {
        this.owner = owner;
    }

    /** Attaches the registry to its owner, once, while the owner is still being initialized. */
    public final void performAttach() {
        // Checked first, so a call after initialization fails even if the registry was never
        // attached.
        if (owner.getLifecycle().currentState != LifecycleStage.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // A second attach throws and leaves the flag set.
        if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        attached = true;
    }
}
