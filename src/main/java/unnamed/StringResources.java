package unnamed;

public final class StringResources {
    private StringResources() {
    }

    /**
     * Runs block, reporting each state it reads to readObserver.
     */
    public static Object observeReads(ActionCallback2 readObserver, ValueProvider block) {
        return SnapshotGlobals.observe(readObserver, null, block);
    }
}
