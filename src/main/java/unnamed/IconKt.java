/*
 * Forwards every argument unchanged to IconButtons.icon, holds no state, and cannot be
 * instantiated from outside.
 */
package unnamed;

/**
 * The IconButtons icon composable, under the name the server and friend lists call it by.
 */
public final class IconKt {
    private IconKt() {
    }

    public static void Icon(IconSpec icon, String description, ComposeModifier modifier, long tint, Composer composer, int changed, int defaults) {
        IconButtons.icon(icon, description, modifier, tint, composer, changed, defaults);
    }
}
