package unnamed;

/**
 * The scope that ResumableContinuation keeps across a suspension of its block.
 */
public interface ResumeScope {
}
