/*
 * Indexes reflected observer methods by the lifecycle event they handle and invokes them. The
 * constructor inverts the given key-to-event map into an event-to-keys index. notifyObservers
 * walks one such list and calls each method on the target with zero, one or two arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObserverRegistry {
    /**
     * Reverse index built once in the constructor; each list holds its keys in the source map's
     * iteration order.
     */
    public final HashMap keysByObserver = new HashMap();
    public final HashMap observersByKey;

    public ObserverRegistry(HashMap hashMap) {
        this.observersByKey = hashMap;
        for (Map.Entry entry : (Iterable<Map.Entry>) hashMap.entrySet()) {
            zz0 value = (zz0) entry.getValue();
            // The first key seen for an event creates that event's list, and later keys with the
            // same event are appended to it.
            List list = (List) this.keysByObserver.get(value);
            if (list == null) {
                list = new ArrayList();
                this.keysByObserver.put(value, list);
            }
            list.add((MethodKey) entry.getKey());
        }
    }

    /**
     * A null list means there are no methods for this event, and the method returns without doing
     * anything.
     */
    public static void notifyObservers(List list, LifecycleHost eventSource, zz0 lifecycleEvent2, LifecycleObserverMarker observerTarget) {
        if (list != null) {
            // Iterates from the last index down, so methods run in reverse list order; with three
            // keys, index 2 runs first and index 0 runs last.
            for (int size = list.size() - 1; size >= 0; size--) {
                MethodKey methodKey = (MethodKey) list.get(size);
                Method method = methodKey.method;
                try {
                    // slot tells how many arguments the observer method takes
                    int i = methodKey.index;
                    // An index outside 0 to 2 makes no call and raises no error.
                    if (i == 0) {
                        method.invoke(observerTarget, null);
                    } else if (i == 1) {
                        method.invoke(observerTarget, eventSource);
                    } else if (i == 2) {
                        method.invoke(observerTarget, eventSource, lifecycleEvent2);
                    }
                } catch (InvocationTargetException e) {
                    // Rethrows with the observer's own exception as the cause rather than the
                    // reflective wrapper.
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                } catch (IllegalAccessException e2) {
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}
