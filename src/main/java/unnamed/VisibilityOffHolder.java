/*
 * A static cache of an icon, null until its first user stores it.
 */
package unnamed;

/**
 * The Rounded.VisibilityOff (a struck-out eye) icon, built on first use and kept here.
 */
public final class VisibilityOffHolder {
    public static IconSpec icon;

    private VisibilityOffHolder() {
    }
}
