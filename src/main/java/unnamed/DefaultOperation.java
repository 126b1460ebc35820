/*
 * Exposes a single shared DefaultOperation instance that adds nothing to ValueHolder.
 */
package unnamed;

public final class DefaultOperation extends ValueHolder {
    public static final DefaultOperation INSTANCE = new DefaultOperation();
}
