/*
 * Wraps a Java class in a new KClass on every call; nothing is cached.
 */
package unnamed;

public final class Reflection {
    public static KClass kotlinClass(Class jClass) {
        return new KClass(jClass);
    }
}
