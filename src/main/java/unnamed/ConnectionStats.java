/*
 * Holds per-connection counters, plus one failed-route record shared across the process. That
 * record is keyed weakly by client, so a client's entry can disappear once the client object is
 * otherwise unreachable.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The health of one pooled connection: how its exchanges went, whether it takes no new ones
 * (closed), and the route it was made over; multiplexer is its HTTP/2 connection, null for
 * HTTP/1. Guarded by its own lock.
 */
public final class ConnectionStats {
    /** The routes that failed to connect, by client; a later connect tries them last. */
    private static final Map failedRoutes = new WeakHashMap();

    public final Object route;
    public H2Connection multiplexer;
    public boolean closed;
    public int successCount;
    public int failureCount;
    public int refusedCount;

    public ConnectionStats(Object route, H2Connection multiplexer) {
        this.route = route;
        this.multiplexer = multiplexer;
    }

    /** Remembers that route failed for client with e, so it is tried after the others. */
    public static void recordFailure(Object client, Object route, IOException e) {
        // The static map is shared by all threads. The lookup and the insert both happen under its
        // lock, so two threads cannot create separate sets for the same client.
        synchronized (failedRoutes) {
            Set routes = (Set) failedRoutes.get(client);
            if (routes == null) {
                // LinkedHashSet keeps failed routes in the order they were recorded and ignores a
                // route that has already failed, so a repeated failure adds no duplicate.
                routes = new LinkedHashSet();
                failedRoutes.put(client, routes);
            }
            routes.add(route);
        }
    }
}
