/*
 * Holds two shared dispatchers, created once when the class is first used.
 */
package unnamed;

/**
 * The background dispatchers: default for computation, io for blocking calls.
 */
public final class BackgroundDispatchers {
    /**
     * Uses at least 2 threads, even with one available processor.
     */
    public static final BackgroundDispatcher defaultDispatcher =
            new BackgroundDispatcher("DefaultDispatcher", Math.max(2, Runtime.getRuntime().availableProcessors()));
    public static final BackgroundDispatcher io = new BackgroundDispatcher("Dispatchers.IO", 64);

    private BackgroundDispatchers() {
    }
}
