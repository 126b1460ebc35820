/*
 * Holds the icon in a static field that is null until it is first built.
 */
package unnamed;

/**
 * The warning triangle icon, built on first use.
 */
public final class WarningIcons {
    public static IconSpec cachedIcon;

    private WarningIcons() {
    }
}
