/*
 * stale starts false, so a new scope survives the first sweep after it is made.
 */
package unnamed;

/** The scope a GroupOwner keeps for one key; stale until a pass asks for it again. */
public final class GroupScope {
    public final GroupOwner owner;
    public boolean stale;

    public GroupScope(GroupOwner owner) {
        this.owner = owner;
    }
}
