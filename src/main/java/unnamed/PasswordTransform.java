/*
 * Masks text as a string of bullets the same length as the input.
 */
package unnamed;

import java.util.Arrays;

/**
 * Shows a password field's text as one bullet per character.
 */
public final class PasswordTransform extends VisualTransformSpec {
    @Override
    public final String filter(String text) {
        // Empty text gives an empty array and so an empty string.
        char[] shown = new char[text.length()];
        Arrays.fill(shown, '\u2022');
        return new String(shown);
    }
}
