package unnamed;

/**
 * Static helpers of the language layer for strings and char sequences.
 */
public class StringUtils {
    protected StringUtils() {
    }

    /** Every occurrence of oldValue in text replaced by newValue, case-sensitively. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    /** The first n characters of text, or all of it when it is shorter. */
    public static String take(int n, String text) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(0, Math.min(n, text.length()));
    }

    /**
     * Index of the first ch in text at or after startIndex, or -1. The defaults mask follows the
     * default-argument convention: bit 2 searches from 0 instead of startIndex, bit 4 compares
     * case-sensitively; without bit 4 case is ignored.
     */
    public static int indexOf(CharSequence text, char ch, int startIndex, int defaults) {
        int start = (defaults & 2) != 0 ? 0 : Math.max(startIndex, 0);
        boolean ignoreCase = (defaults & 4) == 0;
        if (!ignoreCase && text instanceof String) {
            return ((String) text).indexOf(ch, start);
        }
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ch || ignoreCase && (Character.toUpperCase(c) == Character.toUpperCase(ch)
                    || Character.toLowerCase(c) == Character.toLowerCase(ch))) {
                return i;
            }
        }
        return -1;
    }
}
