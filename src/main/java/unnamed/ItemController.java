package unnamed;

/**
 * Passes the events of one item to its owner through events.
 */
public final class ItemController {
    public final ActionCallback2 events;

    public ItemController(ActionCallback2 events) {
        this.events = events;
    }
}
