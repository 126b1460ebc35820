/*
 * Static string helpers: search with optional case folding, trimming, substrings around
 * delimiters, splitting, URL decoding and piecewise-linear table lookup. Two of them unpack a
 * defaults bit mask the way a default-argument bridge does. A few non-string helpers also live
 * here: a resource lookup and the Job registration.
 */
package unnamed;

/**
 * Static helpers of the language layer for strings and char sequences.
 */
public class StringUtils {
    protected StringUtils() {
    }

    /** value between prefix and suffix, as in "locked at 90\u00b0". */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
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
        // Tries every start where other still fits, so an empty other matches at index 0 and
        // returns true.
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
        // n is clamped to the length, so take(10, "abc") gives "abc".
        return text.substring(0, Math.min(n, text.length()));
    }

    /**
     * Index of the first ch in text at or after startIndex, or -1. The defaults mask follows the
     * default-argument convention: bit 2 searches from 0 instead of startIndex, bit 4 compares
     * case-sensitively; without bit 4 case is ignored.
     */
    public static int indexOf(CharSequence text, char ch, int startIndex, int defaults) {
        // Worked mask: with defaults 6, the search starts at 0 and is case-sensitive; with
        // defaults 0, it starts at startIndex and ignores case.
        int start = (defaults & 2) != 0 ? 0 : Math.max(startIndex, 0);
        boolean ignoreCase = (defaults & 4) == 0;
        if (!ignoreCase && text instanceof String) {
            return ((String) text).indexOf(ch, start);
        }
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            // Both upper- and lower-case forms are compared, because some character pairs match in
            // only one of them.
            if (c == ch || ignoreCase && (Character.toUpperCase(c) == Character.toUpperCase(ch)
                    || Character.toLowerCase(c) == Character.toLowerCase(ch))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the first other in text at or after startIndex, or -1; ignoreCase compares the
     * characters regardless of case.
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        int start = Math.max(startIndex, 0);
        if (!ignoreCase && text instanceof String) {
            return ((String) text).indexOf(other, start);
        }
        // Non-String sequences, and any case-insensitive search, go through a String copy so that
        // regionMatches can do the comparison.
        String string = text.toString();
        for (int i = start; i + other.length() <= string.length(); i++) {
            if (string.regionMatches(ignoreCase, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * indexOf with the default-argument mask: bit 2 searches from 0 instead of startIndex, bit 4
     * compares case-sensitively instead of as ignoreCase says.
     */
    public static int indexOfDefault(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        // Bit 4 forces a case-sensitive search; only when it is clear does the caller's ignoreCase
        // flag apply.
        return indexOf(text, other, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }

    /** The text without any of the given characters at its end. */
    public static String trimTrailing(String text, char... chars) {
        int end = text.length();
        // Strips from the end while the last character is in chars; trimming "a,," with ',' gives
        // "a".
        while (end > 0 && String.valueOf(chars).indexOf(text.charAt(end - 1)) >= 0) {
            end--;
        }
        return text.substring(0, end);
    }

    /** The string without its leading and trailing whitespace, as trim(CharSequence) cuts it. */
    public static String trim(String text) {
        return trim((CharSequence) text).toString();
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
        // Stops at start, so an all-whitespace text gives an empty sequence.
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

    /** Throws IllegalArgumentException when a split limit is negative; 0 means no limit. */
    public static void checkBounds(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    /**
     * The lines of text, split at each line feed; a carriage return before it stays on its line.
     * Text without a line feed is one line.
     */
    public static java.util.List splitWords(String text) {
        // The limit -1 keeps trailing empty lines, so "a\n" gives "a" and "".
        return java.util.Arrays.asList(text.split("\n", -1));
    }

    /** The text before the last delimiter, or the whole text when it has none. */
    public static String substringBeforeLast(String text, char delimiter) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    /** The text before the first delimiter, or the whole text when it has none. */
    public static String substringBefore(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    /** The text without its leading whitespace. */
    public static CharSequence trimStart(CharSequence text) {
        int start = 0;
        while (start < text.length() && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        return text.subSequence(start, text.length());
    }

    /** Whether the text holds the character. */
    public static boolean containsChar(CharSequence text, char c) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * The parts of the text between any of the delimiters, empty parts included. A positive limit
     * caps the number of parts; the last one then holds the rest of the text, delimiters and all.
     */
    public static java.util.List split(CharSequence text, char[] delimiters, int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
        java.util.ArrayList parts = new java.util.ArrayList();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            // Once limit - 1 parts exist, scanning stops. Splitting "a,b,c" at ',' with limit 2
            // gives "a" and "b,c".
            if (limit > 0 && parts.size() == limit - 1) {
                break;
            }
            char c = text.charAt(i);
            for (char delimiter : delimiters) {
                if (c == delimiter) {
                    parts.add(text.subSequence(start, i).toString());
                    start = i + 1;
                    break;
                }
            }
        }
        // The remainder is always added, so empty text gives one empty part and a trailing
        // delimiter gives a trailing empty part.
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }

    /**
     * split with the default-argument mask: bit 4 leaves the limit at its default, no limit.
     */
    public static java.util.List split(CharSequence text, char[] delimiters, int limit, int defaults) {
        // With bit 4 set, the limit becomes 0, which means no limit.
        return split(text, delimiters, (defaults & 4) != 0 ? 0 : limit);
    }

    /** The text without prefix when it starts with it, else the text as it is. */
    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** The text after the first delimiter, or missing when the text has none. */
    public static String substringAfter(String text, char delimiter, String missing) {
        int index = text.indexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }

    /**
     * Looks sourceValue up in the ascending table sourceValues and interpolates the matching value
     * of targetValues. Below the first entry it interpolates from (0, 0); past the last it scales
     * by the last entry's ratio. The sign of sourceValue is kept.
     */
    public static float interpolate(float sourceValue, float[] sourceValues, float[] targetValues) {
        float positive = Math.abs(sourceValue);
        float sign = Math.signum(sourceValue);
        // The table must be sorted ascending for the binary search, and both arrays are indexed in
        // parallel.
        int index = java.util.Arrays.binarySearch(sourceValues, positive);
        if (index >= 0) {
            return sign * targetValues[index];
        }
        // The binary search's negative insertion point gives the entry below the value: -1 when it
        // is below the first entry.
        int lower = -(index + 1) - 1;
        float startX;
        float endX;
        float startY;
        float endY;
        // Past the last entry, the result scales linearly by its ratio. With sources {1, 2} and
        // targets {10, 30}, an input of 4 gives 4 × 30 / 2 = 60.
        if (lower >= sourceValues.length - 1) {
            startX = sourceValues[sourceValues.length - 1];
            startY = targetValues[sourceValues.length - 1];
            if (startX == 0.0f) {
                return 0.0f;
            }
            // sourceValue still carries its sign, so no extra sign factor is needed here.
            return sourceValue * (startY / startX);
        } else if (lower == -1) {
            startX = 0.0f;
            startY = 0.0f;
            endX = sourceValues[0];
            endY = targetValues[0];
        } else {
            startX = sourceValues[lower];
            endX = sourceValues[lower + 1];
            startY = targetValues[lower];
            endY = targetValues[lower + 1];
        }
        // Between entries, 1.5 gives a fraction of 0.5 and a result of 10 + 20 × 0.5 = 20.
        float fraction = Math.max(0.0f, Math.min(1.0f, (positive - startX) / (endX - startX)));
        return sign * (startY + (endY - startY) * fraction);
    }

    /** Whether the text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Whether the text is missing, empty or only whitespace (a missing reply field counts as blank). */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The string resource id, as StringResources.stringResource. */
    public static String stringResource(int id, Composer composer) {
        return StringResources.stringResource(id, composer);
    }

    /** The text with its %XX escapes decoded as UTF-8 ('+' stays as it is), or null when an escape is malformed. */
    public static String decodeUrl(String text) {
        try {
            // '+' is turned into its escape first so it decodes back to '+' rather than to a
            // space.
            return java.net.URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            // A malformed escape makes URLDecoder throw, and the failure is reported as null.
            return null;
        }
    }

    /** The job of context, or null when it has none. */
    public static Job asCoroutine(CoroutineContext context) {
        return (Job) context.get(Job.KEY);
    }

    /**
     * Registers handler on job: called on its cancellation when onCancelling, else on its
     * completion. Without a job there is nothing to register, and null comes back.
     */
    public static Disposable startBlocking(Job job, boolean onCancelling, ActionCallback2 handler) {
        if (job == null) {
            return null;
        }
        // The returned Disposable comes from the job and undoes the registration.
        return onCancelling ? job.invokeOnCancelling(handler) : job.invokeOnCompletion(handler);
    }
}
