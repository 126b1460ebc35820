/*
 * Extends the NodeUpdater helpers with string concatenation, a one-element list and a column
 * arrangement packed at the top.
 */
package unnamed;

/**
 * The NodeUpdater helpers, with a message builder.
 */
public class ComposeSupport extends NodeUpdater {
    protected ComposeSupport() {
    }

    /** The strings of parts, one after another. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // StringBuilder.append writes null as "null", so concat("a", null) gives "anull", and
            // concat with no parts gives the empty string.
            builder.append(part);
        }
        return builder.toString();
    }

    /** An unmodifiable list holding element alone. */
    public static java.util.List toList(String element) {
        // Collections.singletonList returns a list that throws on add, remove or set.
        return java.util.Collections.singletonList(element);
    }

    /** The column arrangement that packs children at the top, as CertificateCleaner.columnTop. */
    public static final SpacedArrangement top = CertificateCleaner.columnTop;
}
