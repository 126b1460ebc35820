package unnamed;

/**
 * An event of one item, handed to its ItemController's events.
 */
public interface ItemEvent {
}
