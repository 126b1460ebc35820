/*
 * A two-argument function type, used here for suspend lambdas, composable content and modifier
 * folds.
 */
package unnamed;

/**
 * Function of two arguments.
 */
public interface ComposableLambda extends aj0 {
    Object invoke(Object first, Object second);
}
