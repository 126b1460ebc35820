/*
 * A stateless singleton; the private constructor keeps INSTANCE as the only instance.
 */
package unnamed;

/**
 * The shared default implementation of Constants2, reached as Constants2.INSTANCE.
 */
public final class Constants3 implements Constants2 {
    public static final Constants3 INSTANCE = new Constants3();

    private Constants3() {
    }
}
