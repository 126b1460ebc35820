/*
 * items is held by reference. params casts the first row to a Map and throws
 * IndexOutOfBoundsException when there are no rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

/** A command from the server: its name and its rows of parameters, in order. */
public final class QueryResponse {
    public final String command;
    public final ArrayList items;

    public QueryResponse(String command, ArrayList items) {
        this.command = command;
        this.items = items;
    }

    /** The parameters of the first row. */
    public final Map params() {
        return (Map) items.get(0);
    }
}
