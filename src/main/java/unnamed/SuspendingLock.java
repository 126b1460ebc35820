/*
 * A one-method interface: withLock takes an owner object and the continuation that resumes the
 * caller.
 */
package unnamed;

/**
 * Owner of a suspend function that runs its work while holding its lock; SuspendContinuation7
 * re-enters it on resumption, with a null argument (it is read back from the continuation).
 */
public interface SuspendingLock {
    Object withLock(Object owner, Continuation continuation);
}
