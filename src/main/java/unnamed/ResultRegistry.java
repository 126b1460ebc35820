/*
 * Holds only the maps and the list that an activity's result bookkeeping reads and writes. It has
 * no methods, so keeping them consistent with each other is up to its callers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The result requests of an activity by key: the key of each request code, the launcher of each
 * key, the keys launched and not yet answered, and the answers that came while no launcher was
 * registered (pendingResults), which drop any parsed one kept for the key.
 */
public final class ResultRegistry {
    public final Map keysByRequestCode = new HashMap();
    public final Map callbacksByKey = new HashMap();
    public final ArrayList launchedKeys = new ArrayList();
    public final Map parsedResults = new HashMap();
    public final Map pendingResults = new HashMap();
}
