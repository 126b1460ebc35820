/*
 * Holds an object only through a weak reference.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValue extends WeakReference<Object> {
    public WeakValue(Object referent) {
        super(referent);
    }
}
