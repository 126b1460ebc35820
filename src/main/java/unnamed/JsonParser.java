/*
 * Parses by recursive descent over one shared cursor, position: parseValue looks at the next
 * non-whitespace character and hands off to the object, array, string, word or number reader, each
 * of which starts at position and leaves it just past what it consumed. Reads go through peek and
 * next, so running off the end gives an IllegalArgumentException naming the position, not an index
 * error.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads one JSON value from text, from position on. Objects become LinkedHashMaps in key order,
 * arrays ArrayLists, whole numbers Longs (Doubles when they have a fraction or exponent or do not
 * fit a long), true and false Booleans, null null. Malformed text throws IllegalArgumentException.
 * Whatever follows the value is left unread: callers skip whitespace and compare position with the
 * text's length to reject trailing data.
 */
public final class JsonParser {
    public final String text;
    public int position;
    /** As an HTTP response: the body bytes, with the status code in position. */
    public Object body;

    public JsonParser(String text) {
        this.text = text;
    }

    /** An empty holder, filled in as an HTTP response. */
    public JsonParser() {
        this("");
    }

    /**
     * Only space, tab, newline and carriage return count, as in JSON, and reaching the end is not
     * an error.
     */
    public final void skipWhitespace() {
        while (this.position < this.text.length()) {
            char c = this.text.charAt(this.position);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\r') {
                return;
            }
            this.position++;
        }
    }

    public final Serializable parseValue() {
        skipWhitespace();
        if (this.position >= this.text.length()) {
            throw fail("Unexpected end of JSON");
        }
        char c = this.text.charAt(this.position);
        switch (c) {
            case '{':
                return parseObject();
            case '[':
                return parseArray();
            case '"':
                return parseString();
            case 't':
                // expectWord checks only the prefix, so "trueX" yields true and leaves X for the
                // caller, while "nul" fails.
                expectWord("true");
                return Boolean.TRUE;
            case 'f':
                expectWord("false");
                return Boolean.FALSE;
            case 'n':
                expectWord("null");
                return null;
            default:
                // A number must start with '-' or a digit, so "+1" and ".5" are rejected here.
                if (c == '-' || (c >= '0' && c <= '9')) {
                    return parseNumber();
                }
                throw fail("Unexpected character '" + c + "'");
        }
    }

    private LinkedHashMap parseObject() {
        LinkedHashMap map = new LinkedHashMap();
        // Skips the '{' that parseValue already saw.
        this.position++;
        skipWhitespace();
        if (peek() == '}') {
            this.position++;
            return map;
        }
        while (true) {
            skipWhitespace();
            if (peek() != '"') {
                throw fail("Expected a string key");
            }
            String key = parseString();
            skipWhitespace();
            expect(':');
            // A repeated key replaces the earlier value but keeps the earlier key's place in the
            // order.
            map.put(key, parseValue());
            skipWhitespace();
            // A trailing comma fails on the next pass: in {"a":1,} the '}' meets the string-key
            // check.
            char c = next();
            if (c == '}') {
                return map;
            }
            if (c != ',') {
                throw fail("Expected ',' or '}'");
            }
        }
    }

    private ArrayList parseArray() {
        ArrayList list = new ArrayList();
        this.position++;
        skipWhitespace();
        if (peek() == ']') {
            this.position++;
            return list;
        }
        while (true) {
            // In [1,] the ']' after the comma reaches parseValue and fails as an unexpected
            // character.
            list.add(parseValue());
            skipWhitespace();
            char c = next();
            if (c == ']') {
                return list;
            }
            if (c != ',') {
                throw fail("Expected ',' or ']'");
            }
        }
    }

    private String parseString() {
        // Callers have only peeked at the opening quote; this consumes it.
        expect('"');
        StringBuilder sb = new StringBuilder();
        while (true) {
            char c = next();
            if (c == '"') {
                return sb.toString();
            }
            // Raw characters below space must be escaped in JSON and are rejected.
            if (c < ' ') {
                throw fail("Control character in string");
            }
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            char escaped = next();
            switch (escaped) {
                case '"':
                case '\\':
                case '/':
                    sb.append(escaped);
                    break;
                case 'b':
                    sb.append('\b');
                    break;
                case 'f':
                    sb.append('\f');
                    break;
                case 'n':
                    sb.append('\n');
                    break;
                case 'r':
                    sb.append('\r');
                    break;
                case 't':
                    sb.append('\t');
                    break;
                case 'u': {
                    if (this.position + 4 > this.text.length()) {
                        throw fail("Bad unicode escape");
                    }
                    try {
                        sb.append((char) Integer.parseInt(this.text.substring(this.position, this.position + 4), 16));
                    } catch (NumberFormatException e) {
                        throw fail("Bad unicode escape");
                    }
                    this.position += 4;
                    break;
                }
                default:
                    throw fail("Bad escape '\\" + escaped + "'");
            }
        }
    }

    private Serializable parseNumber() {
        int start = this.position;
        boolean whole = true;
        if (peek() == '-') {
            this.position++;
        }
        // Scans greedily over digits, signs, points and exponent letters and leaves the checking
        // to the library parsers, so a lone "-" ends as Bad number.
        while (this.position < this.text.length()) {
            char c = this.text.charAt(this.position);
            if (c >= '0' && c <= '9') {
                this.position++;
            } else if (c == '.' || c == 'e' || c == 'E' || c == '+' || c == '-') {
                whole = false;
                this.position++;
            } else {
                break;
            }
        }
        String number = this.text.substring(start, this.position);
        try {
            // Example: "42" gives Long 42, "12.5" and "1e3" give Double 12.5 and 1000.0, and
            // "9223372036854775808", one past Long.MAX_VALUE, overflows parseLong and becomes a
            // Double.
            if (whole) {
                try {
                    return Long.valueOf(Long.parseLong(number));
                } catch (NumberFormatException tooLong) {
                    // falls through to a double
                }
            }
            return Double.valueOf(Double.parseDouble(number));
        } catch (NumberFormatException e) {
            throw fail("Bad number '" + number + "'");
        }
    }

    private void expectWord(String word) {
        if (!this.text.startsWith(word, this.position)) {
            throw fail("Unexpected token");
        }
        this.position += word.length();
    }

    private void expect(char c) {
        if (next() != c) {
            throw fail("Expected '" + c + "'");
        }
    }

    /**
     * peek leaves position unchanged; next makes the same end check and then advances by one.
     */
    private char peek() {
        if (this.position >= this.text.length()) {
            throw fail("Unexpected end of JSON");
        }
        return this.text.charAt(this.position);
    }

    private char next() {
        char c = peek();
        this.position++;
        return c;
    }

    /**
     * Returns rather than throws so callers can write throw fail(...) and the compiler sees the
     * path end; the message carries the position, e.g. "Expected ':' at 7".
     */
    private IllegalArgumentException fail(String message) {
        return new IllegalArgumentException(message + " at " + this.position);
    }
}
