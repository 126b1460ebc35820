/*
 * Static holder of shared dialog modifiers; the private constructor blocks instances. The icon
 * modifier is sized first and then clipped, so the rounded shape fits the 72-unit box.
 */
package unnamed;

/**
 * Modifiers the dialogs share.
 */
public final class ModifierPresets {
    /** The about dialog's icon: 72 units square with rounded corners. */
    public static final ComposeModifier dialogIcon = FloatMath.clip(SizeModifiers.size(ModifierRoot.INSTANCE, 72.0F), Shapes.rounded(18.0F));

    private ModifierPresets() {
    }
}
