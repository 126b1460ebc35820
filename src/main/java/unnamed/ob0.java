/*
 * Both methods always throw, so code after a call to them never runs.
 */
package unnamed;

/**
 * Static helpers that throw the exceptions of failed requirements (f) and checks (h).
 */
public class ob0 {
    protected ob0() {
    }

    public static void f(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void h(String message) {
        throw new IllegalStateException(message);
    }
}
