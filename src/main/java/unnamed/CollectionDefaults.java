package unnamed;

/** Shared empty collections. */
public final class CollectionDefaults {
    /** A shared empty key counter, read and never filled. */
    public static final KeyCounter EMPTY = new KeyCounter(0);
}
