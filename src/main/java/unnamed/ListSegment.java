/*
 * An immutable value of three fields; groupId is a boxed Integer so that null can mark an entry
 * outside any group.
 */
package unnamed;

/**
 * One entry of a paged list: its position, what it shows (null for an entry that only continues
 * the group before it) and the group it belongs to, or null when it stands alone.
 */
public final class ListSegment {
    public final int index;
    public final Object item;
    public final Integer groupId;

    public ListSegment(int index, Object item, Integer groupId) {
        this.index = index;
        this.item = item;
        this.groupId = groupId;
    }
}
