package unnamed;

/**
 * An event of a component, handed to its ComponentState's onEvent.
 */
public interface UiEvent {
}
