package unnamed;

/**
 * The owner that SuspendingContinuation2 keeps across a suspension of its host's call.
 */
public interface CoroutineOwner {
}
