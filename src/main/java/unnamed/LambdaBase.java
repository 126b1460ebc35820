package unnamed;

/**
 * Another name for the function marker aj0, kept for the callers that hand lambdas on through it.
 */
public interface LambdaBase extends aj0 {
}
