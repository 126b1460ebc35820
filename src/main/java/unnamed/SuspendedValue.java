package unnamed;

/**
 * A value that ResumableContinuation keeps across a suspension of its block.
 */
public interface SuspendedValue {
}
