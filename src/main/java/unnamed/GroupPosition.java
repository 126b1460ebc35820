/*
 * Both fields are final; slot is boxed so that it can be null.
 */
package unnamed;

/**
 * Where a value was found in a composition: the group's index in a SlotReader and, when it is a
 * remembered value, its slot in that group; null when it is the group's node.
 */
public final class GroupPosition {
    public final int group;
    public final Integer slot;

    public GroupPosition(int group, Integer slot) {
        this.group = group;
        this.slot = slot;
    }
}
