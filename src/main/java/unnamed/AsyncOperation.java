/*
 * One method that runs with an input and the continuation to resume with its result.
 */
package unnamed;

/**
 * Owner of a suspend function of one argument; SuspendingContinuation re-enters it on resumption.
 */
public interface AsyncOperation {
    Object execute(Object input, Continuation continuation);
}
