/*
 * Adds a static fullscreenExitIcon field, null until assigned, to ImageText's inherited members.
 */
package unnamed;

/**
 * The ImageText helpers (the sp text unit), with the fullscreen-exit icon, built on first use.
 */
public class ColorHelper extends ImageText {
    public static IconSpec fullscreenExitIcon;

    protected ColorHelper() {
    }
}
