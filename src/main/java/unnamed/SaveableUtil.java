/*
 * Helper for composables that keep a value across recompositions.
 */
package unnamed;

/**
 * Remembering values across recompositions.
 */
public class SaveableUtil {
    protected SaveableUtil() {
    }

    /**
     * Remembers the value that init makes and makes it again when any of inputs changes. No
     * saved-state registry is provided to compositions here, so there is no restored value to
     * read first: the remembered value is the one kept.
     */
    public static Object rememberSaveable(Object[] inputs, ValueProvider init, Composer composer, int changed) {
        boolean invalid = false;
        // Every input is passed to changed with no early exit, so the composer records each one
        // for the next comparison.
        for (Object input : inputs) {
            invalid |= composer.changed(input);
        }
        Object remembered = composer.rememberedValue();
        // defaultStyle marks an empty slot, so the first composition also calls init.
        if (invalid || remembered == SharedHolder.defaultStyle) {
            remembered = init.getValue();
            composer.updateRememberedValue(remembered);
        }
        return remembered;
    }
}
