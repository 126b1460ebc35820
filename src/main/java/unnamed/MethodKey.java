/*
 * A reflection key made of an index and a Method, compared by the index and the method name.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final Method method;
    public final int index;

    public MethodKey(int index, Method method) {
        this.index = index;
        this.method = method;
        // Turns off Java access checks so that non-public methods can still be invoked
        // reflectively.
        method.setAccessible(true);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MethodKey) {
            MethodKey methodKey = (MethodKey) obj;
            // Overloads that share a name and an index count as equal.
            return this.index == methodKey.index && this.method.getName().equals(methodKey.method.getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (this.index * 31) + this.method.getName().hashCode();
    }
}
