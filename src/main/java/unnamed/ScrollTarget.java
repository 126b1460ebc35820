package unnamed;

/**
 * Runs a block of user input (a drag or scroll) against a state, excluding any other input of
 * lower or equal priority while it runs.
 */
public interface ScrollTarget {
    /** Returns COROUTINE_SUSPENDED when the block suspends, Unit when it is done. */
    Object dispatchUserInput(ComposableLambda block, Continuation continuation);
}
