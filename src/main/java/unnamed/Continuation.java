/*
 * Declares the callback through which a suspended call receives its outcome.
 */
package unnamed;

/**
 * A suspended computation's rest: resumeWith takes the value, or an ErrorHolder for a failure.
 */
public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
