/*
 * A one-method interface; the continuation argument is what the call resumes when it completes.
 */
package unnamed;

/**
 * Owner of a suspend function taking a float; ContinuationSuspend re-enters it on resumption.
 */
public interface SuspendFunction {
    Object execute(float value, Continuation continuation);
}
