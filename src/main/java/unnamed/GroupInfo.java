/*
 * Immutable: all four fields are set once in the constructor. iconId is a long, while id and
 * sortId are ints.
 */
package unnamed;

/**
 * A server or channel group as the server lists it: its icon, name, id and sort id.
 */
public final class GroupInfo {
    public final long iconId;
    public final String name;
    public final int id;
    public final int sortId;

    public GroupInfo(long iconId, String name, int id, int sortId) {
        this.iconId = iconId;
        this.name = name;
        this.id = id;
        this.sortId = sortId;
    }
}
