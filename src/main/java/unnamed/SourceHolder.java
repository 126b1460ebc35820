package unnamed;

/**
 * A source that a LazyCachedSource derives its result from.
 */
public final class SourceHolder {
}
