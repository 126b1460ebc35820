package unnamed;

/**
 * The scope a pointer input block awaits its pointer events in.
 */
public interface ValueSink {
    /** Suspends until the next pointer event reaches the block in pass; resumes with its Frame. */
    Object awaitPointerEvent(Buffer2 pass, Continuation continuation);

    /** Whether change lies outside the bounds of the block's node (touch padding included). */
    boolean isOutOfBounds(PointerChange change);
}
