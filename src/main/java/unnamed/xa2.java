package unnamed;

/**
 * Static helpers of strings.
 */
public class xa2 {
    protected xa2() {
    }

    /** text without the trailing run of c. */
    public static String D0(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }
}
