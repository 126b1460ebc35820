/*
 * Three entry points of different arity; in each, the continuation passed last is the one that
 * resumes the call.
 */
package unnamed;

/**
 * Owner of the suspend functions that ResumeContinuation, ResumableContinuation2 and
 * SuspendingContinuation2 re-enter on resumption; each passes itself as the continuation.
 */
public interface SuspendOwner {
    Object resumeWith(Continuation continuation);

    Object invokeSuspend(Object first, Object second, Continuation continuation);

    Object resume(Object value, Continuation continuation);
}
