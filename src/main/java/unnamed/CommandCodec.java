/*
 * Turns commands into a single text line and back. encode writes the name, then each non-null
 * parameter with its value passed through escape. decode splits a reply into an optional name and
 * rows of key/value maps, undoing escapes with unescape. Both directions read the defaults table,
 * so a new entry there is understood by both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The text form of server commands: a name, then key=value parameters split by spaces, rows of
 * parameters split by "|". Values escape the separators and line breaks with a backslash.
 */
public class CommandCodec {
    /** Each character that a value escapes, with its escaped form. */
    public static final Map defaults = new LinkedHashMap();

    static {
        // unescape builds its reverse table from these entries, so every escaped form must be a
        // backslash plus one letter that no other entry uses.
        defaults.put('\\', "\\\\");
        defaults.put(' ', "\\s");
        defaults.put('|', "\\p");
        defaults.put('\n', "\\n");
        defaults.put('\r', "\\r");
        defaults.put('\t', "\\t");
    }

    /** Null values are left out; booleans are written as 1 or 0. */
    public static String encode(String name, Pair... params) {
        StringBuilder builder = new StringBuilder(name);
        for (Pair param : params) {
            Object value = param.second;
            if (value == null) {
                continue;
            }
            if (value instanceof Boolean) {
                // Booleans become 1 or 0 before escaping; every other value goes through toString.
                value = ((Boolean) value) ? "1" : "0";
            }
            // Keys are not escaped, so they must hold no space, | or =, or decode will split them
            // differently.
            builder.append(' ').append(param.first).append('=').append(escape(value.toString()));
        }
        return builder.toString();
    }

    public static String escape(String value) {
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // c is boxed to a Character, which matches the table's Character keys.
            String escaped = (String) defaults.get(c);
            if (escaped != null) {
                builder.append(escaped);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /** An escape it does not know stands for the character after the backslash. */
    public static String unescape(String value) {
        // With no backslash there is nothing to undo, so the input is returned as is.
        if (value.indexOf('\\') < 0) {
            return value;
        }
        HashMap reverse = new HashMap();
        for (Object entry : defaults.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            // Maps the letter after the backslash back to its plain character; for example, 's'
            // maps to ' '.
            reverse.put(((String) pair.getValue()).charAt(1), pair.getKey());
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // A lone backslash at the very end has no following character and is kept as written.
            if (c == '\\' && i + 1 < value.length()) {
                i++;
                // For example, "\p" gives '|', while an unknown escape such as "\x" gives 'x'.
                Character plain = (Character) reverse.get(value.charAt(i));
                builder.append(plain != null ? plain.charValue() : value.charAt(i));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * The first word is the command's name unless it holds "="; a parameter without "=" reads as
     * the empty string.
     */
    public static QueryResponse decode(String text) {
        String body = text.trim();
        String name = "";
        int space = body.indexOf(' ');
        // With no space in the body, the whole body is the first word.
        String first = space < 0 ? body : body.substring(0, space);
        // For example, "ok a=1" gives the name ok, while "a=1 b=2" has no name and its whole body
        // is parameters.
        if (first.indexOf('=') < 0) {
            name = first;
            body = space < 0 ? "" : body.substring(space + 1);
        }
        ArrayList rows = new ArrayList();
        // The limit of -1 keeps empty trailing rows, so "a=1|" gives two rows, the second one
        // empty; an empty body gives one empty row.
        for (String row : body.split("\\|", -1)) {
            LinkedHashMap params = new LinkedHashMap();
            // Runs of spaces produce empty words, which are skipped; a value holds no raw space
            // because escape wrote it as \s.
            for (String word : row.split(" ")) {
                if (word.length() == 0) {
                    continue;
                }
                // Only the first = splits the word; any later ones stay in the value.
                int equals = word.indexOf('=');
                if (equals < 0) {
                    // A repeated key keeps its first position in the LinkedHashMap but takes the
                    // last value.
                    params.put(word, "");
                } else {
                    params.put(word.substring(0, equals), unescape(word.substring(equals + 1)));
                }
            }
            rows.add(params);
        }
        return new QueryResponse(name, rows);
    }
}
