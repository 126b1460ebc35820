/*
 * Builds modifier chains by appending a fill or fixed-size element to the given modifier. Each
 * result keeps what came before and adds one size rule after it. fillMaxHeight and fillMaxSize are
 * shared single elements, and FILL_MAX_SIZE is the same object as fillMaxSize.
 */
package unnamed;

/**
 * Modifiers that size their content, in dp.
 */
public class SizeModifiers {
    /** Fills the whole incoming height. */
    public static final FillElement fillMaxHeight = new FillElement(FillElement.VERTICAL, 1.0F);
    /** Fills the whole incoming width and height. */
    public static final FillElement fillMaxSize = new FillElement(FillElement.BOTH, 1.0F);
    /** fillMaxSize under the name the profile and stream views use. */
    public static final FillElement FILL_MAX_SIZE = fillMaxSize;

    protected SizeModifiers() {
    }

    /** modifier, then filling the whole incoming width and height. */
    public static ComposeModifier fillMaxSize(ComposeModifier modifier) {
        // Appends the shared fillMaxSize element rather than making a new one.
        return modifier.then(fillMaxSize);
    }

    /** The modifier chain made of element alone. */
    public static ComposeModifier of(ComposeModifier element) {
        // Starts from the empty chain, so the result holds element and nothing before it.
        return ModifierRoot.INSTANCE.then(element);
    }

    /** modifier, then filling fraction of the incoming width. */
    public static ComposeModifier fillMaxWidth(ComposeModifier modifier, float fraction) {
        // fraction scales the incoming width: 0.5 fills half of it and 1.0 all of it.
        return modifier.then(new FillElement(FillElement.HORIZONTAL, fraction));
    }

    /** modifier, then exactly height dp high, within the incoming bounds. */
    public static ComposeModifier height(ComposeModifier modifier, float height) {
        // The height goes in as both the minimum and the maximum, which makes it exact.
        return modifier.then(new FixedSizeElement(0.0F, height, 0.0F, height, 5));
    }

    /**
     * modifier, then between min and max dp high, within the incoming bounds; bit 1 of mask leaves
     * min unspecified and bit 2 leaves max unspecified.
     */
    public static ComposeModifier heightIn(ComposeModifier modifier, float min, float max, int mask) {
        // Worked values: mask 0 gives 5, the same value height passes; mask 1 gives 7, mask 2
        // gives 13 and mask 3 gives 15.
        int unspecified = 5 | ((mask & 1) != 0 ? 2 : 0) | ((mask & 2) != 0 ? 8 : 0);
        return modifier.then(new FixedSizeElement(0.0F, min, 0.0F, max, unspecified));
    }

    /** modifier, then exactly size dp wide and high, whatever the incoming bounds allow. */
    public static ComposeModifier requiredSize(ComposeModifier modifier, float size) {
        // The boolean false selects a different FixedSizeElement constructor from the int 0 that
        // size passes. The same value serves as the minimum and the maximum on both sides.
        return modifier.then(new FixedSizeElement(size, size, size, size, false));
    }

    /** modifier, then exactly size dp wide and high, within the incoming bounds. */
    public static ComposeModifier size(ComposeModifier modifier, float size) {
        return modifier.then(new FixedSizeElement(size, size, size, size, 0));
    }

    /** modifier, then exactly width dp wide and height dp high, within the incoming bounds. */
    public static ComposeModifier size(ComposeModifier modifier, float width, float height) {
        // Each side is its own minimum and maximum, so 48 by 24 gives exactly that size.
        return modifier.then(new FixedSizeElement(width, height, width, height, 0));
    }

    /** modifier, then exactly width dp wide, within the incoming bounds. */
    public static ComposeModifier width(ComposeModifier modifier, float width) {
        return modifier.then(new FixedSizeElement(width, 0.0F, width, 0.0F, 10));
    }
}
