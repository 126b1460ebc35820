/*
 * Adds a case-ignoring flag to the String prefix and suffix tests, and turns the JDK decimal
 * parsers into variants that return null; several methods are aliases that forward to one
 * implementation.
 */
package unnamed;

/**
 * Text helpers: prefix and suffix tests, and decimal number parsing that gives null instead of
 * throwing for text that is not a number in range.
 */
public class IntParser {

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.startsWith(prefix);
        }
        // With case ignored, regionMatches compares prefix with the start of text and answers
        // false, rather than throwing, when text is shorter.
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    public static boolean startsWithIgnoreCase(String text, String prefix, boolean ignoreCase) {
        return startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.endsWith(suffix);
        }
        // A suffix longer than text gives a negative offset, which regionMatches answers with
        // false.
        return text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /** Whether both are null, or both are text that is equal with case ignored. */
    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static Integer parseIntOrNull(String text) {
        try {
            // Radix 10 allows one leading sign only, so null, empty text, spaces or a value past
            // the int range such as "2147483648" throw NumberFormatException and give null.
            return Integer.valueOf(Integer.parseInt(text, 10));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer toIntOrNull(String text) {
        return parseIntOrNull(text);
    }

    public static Integer parseOrNull(String text) {
        return parseIntOrNull(text);
    }

    public static Long parseLongOrNull(String text) {
        try {
            return Long.valueOf(Long.parseLong(text, 10));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long toLongOrNull(String text) {
        return parseLongOrNull(text);
    }
}
