/*
 * A callback that receives a whole ObjectVector of events at once.
 */
package unnamed;

/**
 * Receives the events gathered since the last dispatch; the handler may empty the batch.
 */
public interface EventBatchHandler {
    void dispatchEvent(ObjectVector events);
}
