package unnamed;

/**
 * Told when a derived state calculation starts and when it is done.
 */
public interface ObserverHandle {
    /**
     * Each onStart is meant to be followed by an onDone once the same calculation ends.
     */
    void onStart();

    void onDone();
}
