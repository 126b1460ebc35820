/*
 * Collects the values remembered and forgotten during one apply and notifies those that implement
 * RememberObserver afterwards. remembering and forgetting are called during the apply.
 * dispatchRememberObservers runs later and empties both lists. startResuming redirects where
 * remembered values land.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Collects the values a composition remembers while its changes are applied. While a paused
 * scope is resumed (holder maps it to its group of paused values), its values go to the list given
 * for it: top points at that list and stack keeps the lists to go back to. Otherwise they go to
 * remembering.
 */
public final class RememberTracker {
    public final ArrayList remembering = new ArrayList();
    public final ArrayList forgetting = new ArrayList();
    public HashMap holder;
    public ArrayList stack;
    /**
     * Declared after remembering, so the initializer sees a non-null list.
     */
    public ArrayList top = remembering;

    public void remembering(Object value) {
        top.add(value);
    }

    public void forgetting(Object value) {
        // A value remembered and then forgotten in the same apply cancels out: it is taken out of
        // the current list and never reported. lastIndexOf removes the latest copy if the value
        // was added twice.
        int index = top.lastIndexOf(value);
        if (index >= 0) {
            top.remove(index);
        } else {
            forgetting.add(value);
        }
    }

    /** Sends the values remembered into list from now on, until the scope's resuming ends. */
    public void startResuming(RecomposeScope scope, DisposableGroup group, ArrayList list) {
        if (holder == null) {
            holder = new HashMap();
        }
        if (stack == null) {
            stack = new ArrayList();
        }
        holder.put(scope, group);
        // The previous target is kept on stack before top is switched to list.
        stack.add(top);
        top = list;
    }

    /** Tells the observers forgotten, last first, then those remembered, in order. */
    public void dispatchRememberObservers() {
        // Forgotten values are told in reverse order; values that are not RememberObserver are
        // only dropped when the list is cleared.
        for (int i = forgetting.size() - 1; i >= 0; i--) {
            Object value = forgetting.get(i);
            if (value instanceof RememberObserver) {
                ((RememberObserver) value).onForgotten();
            }
        }
        forgetting.clear();
        // Only the remembering list is dispatched here; values that startResuming routed into
        // other lists are not told.
        for (int i = 0; i < remembering.size(); i++) {
            Object value = remembering.get(i);
            if (value instanceof RememberObserver) {
                ((RememberObserver) value).onRemembered();
            }
        }
        remembering.clear();
    }
}
