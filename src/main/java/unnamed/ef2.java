/*
 * A stateless singleton marker value whose string form is its class name.
 */
package unnamed;

/**
 * A value that carries no state, so one instance serves everywhere and compares by identity; it
 * is what ValueMapper kind 21 gives for every index.
 */
public final class ef2 {
    public static final ef2 INSTANCE = new ef2();

    /**
     * Private, so INSTANCE is the only instance and a comparison by identity is enough.
     */
    private ef2() {
    }

    @Override
    public final String toString() {
        return "ef2";
    }
}
