/*
 * Provides string checks: a blank test and the removal of one repeated trailing character.
 */
package unnamed;

/**
 * Static helpers of strings.
 */
public class xa2 {
    protected xa2() {
    }

    /** Whether text is empty or only whitespace. */
    public static boolean l0(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** text without the trailing run of c. */
    public static String D0(String text, char c) {
        int end = text.length();
        // The loop stops at zero, so a text made only of c comes back empty; for "ab//" and '/',
        // end goes 4, 3, 2 and the result is "ab".
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }
}
