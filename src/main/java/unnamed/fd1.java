/*
 * Provides one shared empty object-to-int map instance.
 */
package unnamed;

/**
 * Static helpers of object-to-int maps: a is an empty map shared as an initial value.
 */
public class fd1 {
    public static final c91 a = new c91();

    protected fd1() {
    }
}
