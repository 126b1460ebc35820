package unnamed;

/**
 * A value of its own for each thread.
 */
public final class SharedBox extends ThreadLocal<Object> {
}
