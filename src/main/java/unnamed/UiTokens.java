/*
 * Holds dialog style tokens and builds padding modifiers. Every helper returns modifier followed
 * by one PaddingElement, with its sides in the order start, top, end, bottom.
 */
package unnamed;

/**
 * The EqualsUtil helpers, with the padding modifiers and the tokens of alert dialogs.
 */
public class UiTokens extends EqualsUtil {
    /**
     * Each token is a constant taken from ShapeTokens or ColorRoles.
     */
    public static final int dialogShape = ShapeTokens.EXTRA_LARGE;
    public static final int dialogContainerColor = ColorRoles.SURFACE;
    public static final int dialogIconColor = ColorRoles.SECONDARY;
    public static final int dialogTitleColor = ColorRoles.ON_SURFACE;
    public static final int dialogTextColor = ColorRoles.ON_SURFACE_VARIANT;

    protected UiTokens() {
    }

    /** modifier, then all dp of padding on every side. */
    public static ComposeModifier paddingAll(ComposeModifier modifier, float all) {
        return modifier.then(new PaddingElement(all, all, all, all));
    }

    /** modifier, then horizontal dp of padding at the start and end, vertical at top and bottom. */
    public static ComposeModifier paddingSymmetric(ComposeModifier modifier, float horizontal, float vertical) {
        // A horizontal 8 and a vertical 4 give PaddingElement(8, 4, 8, 4).
        return modifier.then(new PaddingElement(horizontal, vertical, horizontal, vertical));
    }

    /**
     * paddingSymmetric where bit 1 of mask leaves horizontal at 0 and bit 2 leaves vertical at 0.
     */
    public static ComposeModifier paddingWithDefaults(ComposeModifier modifier, float horizontal, float vertical, int mask) {
        // Mask 1 zeroes horizontal, mask 2 zeroes vertical and mask 3 zeroes both; mask 0 keeps
        // both arguments.
        return paddingSymmetric(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    /**
     * modifier, then padding on each side; bits 1, 2, 4 and 8 of mask leave start, top, end and
     * bottom at 0.
     */
    public static ComposeModifier paddingEdges(ComposeModifier modifier, float start, float top, float end, float bottom, int mask) {
        // Mask 5 zeroes start and end and keeps top and bottom.
        return modifier.then(new PaddingElement((mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom));
    }
}
