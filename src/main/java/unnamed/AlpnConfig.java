/*
 * Checks once, when the class initialises, whether BouncyCastle's JSSE provider can be loaded.
 */
package unnamed;

/** Whether BouncyCastle's JSSE provider is on the class path, so its sockets can be configured. */
public final class AlpnConfig {
    public static final boolean enabled = isPresent();

    private static boolean isPresent() {
        try {
            // Looks the class up without running its static initialisers; a LinkageError counts as
            // absent, just like a missing class.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, AlpnConfig.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
