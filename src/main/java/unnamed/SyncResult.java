/*
 * Immutable snapshot of a sync holding a room list, a map of direct rooms and a cursor string,
 * with value equality over all three.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class SyncResult {
    public final List rooms;
    public final Map directRooms;
    public final String cursor;

    /**
     * The parameter order (cursor, directRooms, rooms) is the reverse of the order equals,
     * hashCode and toString use.
     */
    public SyncResult(String cursor, Map directRooms, List rooms) {
        this.cursor = cursor;
        this.rooms = rooms;
        this.directRooms = directRooms;

    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (this != other) {
            z = false;
            if (other instanceof SyncResult) {
                SyncResult syncResult = (SyncResult) other;
                // equals and hashCode call methods on all three fields, so none of them may be
                // null.
                if (this.rooms.equals(syncResult.rooms) && this.directRooms.equals(syncResult.directRooms) && this.cursor.equals(syncResult.cursor)) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold: with hashes r, d and c the result is (r*31 + d)*31 + c, and
        // overflow simply wraps.
        return (((this.rooms.hashCode() * 31) + this.directRooms.hashCode()) * 31) + this.cursor.hashCode();
    }

    @Override
    public final String toString() {
        // Prints under the name Snapshot, with fields in the order rooms, directRooms, cursor.
        return HashUtil.concatTo(new StringBuilder("Snapshot(rooms=").append(this.rooms).append(", directRooms=").append(this.directRooms)
                .append(", cursor="), this.cursor, ")");
    }

}
