package unnamed;

/**
 * Modifiers that paint behind the content.
 */
public class BackgroundModifiers {
    protected BackgroundModifiers() {
    }

    /** modifier, then color painted in shape behind what follows. */
    public static ComposeModifier background(ComposeModifier modifier, long color, Shape shape) {
        return modifier.then(new BackgroundElement(color, shape));
    }
}
