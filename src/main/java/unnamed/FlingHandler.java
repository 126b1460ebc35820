/*
 * Declares a fling callback that may finish later through its continuation.
 */
package unnamed;

/**
 * Handles a fling of two packed velocities; TransformContinuation re-enters it on resumption.
 */
public interface FlingHandler {
    Object handleFling(long first, long second, Continuation continuation);
}
