/*
 * Holds a single final GroupOwner, set at construction.
 */
package unnamed;

/** Where the groups of one layout are registered: owner keeps their scopes by key. */
public final class GroupRegistry {
    public final GroupOwner owner;

    public GroupRegistry(GroupOwner owner) {
        this.owner = owner;
    }
}
