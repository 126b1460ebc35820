/*
 * A plain holder whose only changing parts are pendingCount and the contents of source; it defines
 * no behaviour of its own.
 */
package unnamed;

/**
 * The subcompositions of a layout: its layout node, the number of children it had at the last
 * pass, and the ChildEntry of each child.
 */
public class RoomState {
    public final LayoutNode layout;
    public int pendingCount;
    public final LongObjectHashMap source = new LongObjectHashMap(0);

    public RoomState(LayoutNode layout) {
        this.layout = layout;
    }
}
