/*
 * Declares an abstract callback that receives a float, an event instant and an Event.
 */
package unnamed;

public abstract class TimedEventHandler {
    public abstract void onTimedEvent(float x, long eventInstant, Event event);
}
