/*
 * Forwards every argument unchanged to IconButtons.icon, holds no state, and cannot be
 * instantiated from outside.
 */
package unnamed;

/**
 * The IconButtons icon composable, under the name the voice panels call it by.
 */
public final class IconViews {
    private IconViews() {
    }

    public static void icon(IconSpec icon, String description, ComposeModifier modifier, long tint, Composer composer, int changed, int defaults) {
        IconButtons.icon(icon, description, modifier, tint, composer, changed, defaults);
    }
}
