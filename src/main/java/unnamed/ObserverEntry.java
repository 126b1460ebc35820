/*
 * Pairs an id-keyed map, which starts empty and is never replaced, with one callback. Both fields
 * are final, so only the map's contents change.
 */
package unnamed;

/**
 * The changed values of one observer, keyed by id, and the callback they are given to.
 */
public final class ObserverEntry {
    public final LongObjectHashMap set = new LongObjectHashMap(0);
    public final ActionCallback2 callback;

    public ObserverEntry(ActionCallback2 callback) {
        this.callback = callback;
    }
}
