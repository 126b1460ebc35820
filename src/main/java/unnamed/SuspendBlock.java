/*
 * Adds nothing to SuspendLambda; subclasses supply create and the body and pass arity and
 * completion up.
 */
package unnamed;

/**
 * A suspend lambda that a composable launches as an effect.
 */
public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
