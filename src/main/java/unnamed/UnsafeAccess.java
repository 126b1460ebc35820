/*
 * Loads the Unsafe instance once, in the class initializer, through reflection.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * The JVM's Unsafe instance, read once from its private static field, for the lock-free
 * structures that update fields in place.
 */
public abstract class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            // The field is private, so access checks must be turned off before it can be read.
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A failure here makes the class unusable, and every later use of it gets
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
