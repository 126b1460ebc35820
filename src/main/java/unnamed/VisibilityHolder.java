/*
 * A static cache of an icon, null until its first user stores it.
 */
package unnamed;

/**
 * The Rounded.Visibility (an open eye) icon, built on first use and kept here.
 */
public final class VisibilityHolder {
    public static IconSpec icon;

    private VisibilityHolder() {
    }
}
