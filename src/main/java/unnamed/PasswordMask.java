/*
 * Replaces each character with a bullet and keeps the length; the shared INSTANCE serves every
 * field.
 */
package unnamed;

/**
 * Shows a password field's text as one dot a character.
 */
public final class PasswordMask extends VisualTransformSpec {
    public static final PasswordMask INSTANCE = new PasswordMask();

    @Override
    public String filter(String text) {
        // The builder is sized to the input length, so "abc" becomes three bullets without the
        // buffer growing.
        StringBuilder dots = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            dots.append('\u2022');
        }
        return dots.toString();
    }
}
