/*
 * Splits an image URI string into scheme, authority, path, query and fragment, and keeps the whole
 * text as key. parse cuts off the fragment, then the query, then the scheme, then the authority,
 * and leaves the rest as the path. Equality, hashing and toString use key alone, so two locations
 * with the same text are equal whatever their parts hold.
 */
package unnamed;

/**
 * A URI of an image, split into its parts: scheme://authority/path?query#fragment; a part that is
 * absent is null. key is the whole text.
 */
public final class ImageLocation {
    public final String key;
    public final String scheme;
    public final String authority;
    public final String path;
    public final String query;
    public final String fragment;
    /** The separator of the path's segments. */
    public final String separator;

    public ImageLocation(String key, String scheme, String authority, String path, String query, String fragment) {
        this.key = key;
        this.separator = "/";
        this.scheme = scheme;
        this.authority = authority;
        this.path = path;
        this.query = query;
        this.fragment = fragment;
    }

    /** A location of the given parts without query and fragment, its path split by separator. */
    public ImageLocation(String key, String separator, String scheme, String authority, String path) {
        this.key = key;
        this.separator = separator;
        this.scheme = scheme;
        this.authority = authority;
        this.path = path;
        this.query = null;
        this.fragment = null;
    }

    public static ImageLocation parse(String text) {
        String rest = text;
        String fragment = null;
        // The fragment is cut off first, so a '?' inside it stays part of the fragment and never
        // starts a query.
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            fragment = rest.substring(hash + 1);
            rest = rest.substring(0, hash);
        }
        String query = null;
        int question = rest.indexOf('?');
        if (question >= 0) {
            query = rest.substring(question + 1);
            rest = rest.substring(0, question);
        }
        // A scheme ends at the first ':' that comes before any '/'.
        String scheme = null;
        int colon = rest.indexOf(':');
        int slash = rest.indexOf('/');
        if (colon > 0 && (slash < 0 || colon < slash)) {
            scheme = rest.substring(0, colon);
            rest = rest.substring(colon + 1);
        }
        String authority = null;
        if (rest.startsWith("//")) {
            // Searching from index 2 skips the two slashes: "//host/a/b" gives authority "host"
            // and rest "/a/b", and "//host" gives authority "host" with an empty rest.
            int end = rest.indexOf('/', 2);
            authority = end < 0 ? rest.substring(2) : rest.substring(2, end);
            rest = end < 0 ? "" : rest.substring(end);
        }
        return new ImageLocation(text, scheme, authority, rest.isEmpty() ? null : rest, query, fragment);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ImageLocation && ((ImageLocation) other).key.equals(this.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return this.key;
    }
}
