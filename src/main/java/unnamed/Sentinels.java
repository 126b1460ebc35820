/*
 * Holds one Sentinel instance, created when the class loads and shared by every user.
 */
package unnamed;

/**
 * A shared marker value distinct from Holders.DEFAULT: one instance, compared by identity.
 */
public final class Sentinels {
    public static final Sentinel VALUE = new Sentinel();

    private Sentinels() {
    }
}
