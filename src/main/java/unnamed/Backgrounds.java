/*
 * Adds rectangle and brush overloads of background on top of BackgroundModifiers.
 */
package unnamed;

/**
 * Modifiers that paint behind the content, filling its whole bounds.
 */
public class Backgrounds extends BackgroundModifiers {
    protected Backgrounds() {
    }

    /** modifier, then color painted over the whole bounds behind what follows. */
    public static ComposeModifier background(ComposeModifier modifier, long color) {
        // Uses RectangleShape, so the fill covers the full bounds.
        return background(modifier, color, RectangleShape.INSTANCE);
    }

    /** modifier, then the shader of brush painted over the whole bounds behind what follows. */
    public static ComposeModifier background(ComposeModifier modifier, ShaderBrush brush) {
        return modifier.then(new BrushBackgroundElement(brush));
    }
}
