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

    /** Whether other occurs in text, ignoring case when ignoreCase is set. */
    public static boolean contains(String text, String other, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.contains(other);
        }
        for (int i = 0; i + other.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, other, 0, other.length())) {
                return true;
            }
        }
        return false;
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

    /**
     * The text without its leading and trailing whitespace (as Character.isWhitespace tells).
     */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /** The text after the last delimiter, or missing when the text has none. */
    public static String substringAfterLast(String text, char delimiter, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }

    /** The text before the first delimiter, or the whole text when it has none. */
    public static String substringBefore(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }
}
