/*
 * Central reporting points: a shared logger named unnamed.network, and fail, which always throws.
 */
package unnamed;

import java.util.logging.Logger;

/** Where the runtime reports: the logger of the network and task code, and internal failures. */
public final class Diagnostics {
    public static final Logger logger = Logger.getLogger("unnamed.network");

    /** Throws: the composition runtime reached a state its own code should never produce. */
    public static void fail(String message) {
        throw new IllegalStateException("Composition runtime internal error (" + message + ")");
    }
}
