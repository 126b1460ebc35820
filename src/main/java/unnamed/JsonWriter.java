/*
 * Serialises a value tree to JSON by recursion: write picks a branch by runtime type, maps go
 * through writeMap, and all keys and strings go through writeString, everything appended to one
 * StringBuilder the caller owns.
 */
package unnamed;

import java.util.Map;

/**
 * Writes values as JSON text, the inverse of JsonParser: maps become objects (keys as text, in
 * the map's order), iterables and arrays of objects become arrays, numbers, booleans and null are
 * written as they are, and anything else as a string.
 */
public final class JsonWriter {
    private JsonWriter() {
    }

    public static void write(StringBuilder out, Object value) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof Map) {
            writeMap(out, (Map) value);
        } else if (value instanceof Iterable || value instanceof Object[]) {
            Iterable items = value instanceof Iterable ? (Iterable) value : java.util.Arrays.asList((Object[]) value);
            out.append('[');
            boolean first = true;
            for (Object item : items) {
                // The comma goes before every item but the first, so an empty collection gives [].
                if (!first) {
                    out.append(',');
                }
                first = false;
                write(out, item);
            }
            out.append(']');
        } else if (value instanceof Boolean) {
            out.append(((Boolean) value).booleanValue());
        } else if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            // JSON has no NaN or infinities; they are written as null.
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                out.append("null");
            } else {
                // Appends Java's own text for the number, e.g. 1.5 or 1.0E21, both valid JSON
                // numbers.
                out.append(value);
            }
        } else if (value instanceof Number) {
            // Integer, Long, Short and Byte print exactly this way, e.g. Integer 7 gives 7.
            out.append(((Number) value).longValue());
        } else {
            writeString(out, value.toString());
        }
    }

    public static void writeMap(StringBuilder out, Map map) {
        out.append('{');
        boolean first = true;
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!first) {
                out.append(',');
            }
            first = false;
            // Keys are always written as strings; a null key becomes "null".
            writeString(out, String.valueOf(entry.getKey()));
            out.append(':');
            write(out, entry.getValue());
        }
        out.append('}');
    }

    /** The text in quotes, with quotes, backslashes and control characters escaped. */
    public static void writeString(StringBuilder out, String text) {
        out.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        // '/' and everything from space upward, non-ASCII included, is copied as
                        // it is, which JsonParser reads back unchanged.
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }
}
