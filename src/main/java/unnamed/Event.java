package unnamed;

/**
 * An event that a TimedEventHandler receives together with its position and instant.
 */
public interface Event {
}
