package unnamed;

public class Traversal {
    protected Traversal() {
    }

    /** The request's extra under key, or the key's default when the request does not set it. */
    public static Object option(ImageRequestOptions options, ExtraKey key) {
        Object value = options.extras.entries.get(key);
        return value != null ? value : key.defaultValue;
    }
}
