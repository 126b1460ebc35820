package unnamed;

/**
 * A content item that is left out where its list is shown.
 */
public final class ExcludedItem implements ContentItem {
}
