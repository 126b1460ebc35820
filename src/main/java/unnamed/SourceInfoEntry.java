/*
 * Holds a growing list of child anchors that SlotTable.N appends to.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The source information a SlotTable keeps for a group: the anchors (IndexedEntry) of its child
 * groups, in order.
 */
public final class SourceInfoEntry {
    public final ArrayList groups = new ArrayList();
}
