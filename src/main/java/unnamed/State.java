package unnamed;

/**
 * Marks a continuation state that is not completed yet: a continuation whose state is a State
 * may still be resumed or cancelled; any other state object is its final result.
 */
public interface State {
}
