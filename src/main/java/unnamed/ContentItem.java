package unnamed;

/**
 * An item of a content list; those that are ExcludedItem are left out where the list is shown.
 */
public interface ContentItem {
}
