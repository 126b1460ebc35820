/*
 * Declares a suspending block that takes its continuation as its only argument.
 */
package unnamed;

/**
 * A suspending block; ResumableContinuation re-enters it on resumption.
 */
public interface ContinuationBody {
    Object invoke(Continuation continuation);
}
