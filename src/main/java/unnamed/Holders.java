package unnamed;

/**
 * The shared default marker: one instance, compared by identity.
 */
public final class Holders {
    public static final Sentinel DEFAULT = new Sentinel();

    private Holders() {
    }
}
