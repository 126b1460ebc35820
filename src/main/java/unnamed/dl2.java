/*
 * Checks a function object's arity before it is cast to a function type, so a mismatch fails at
 * once with ClassCastException.
 */
package unnamed;

/**
 * Static helpers.
 */
public class dl2 {
    protected dl2() {
    }

    /**
     * Checks, before a cast to a function type, that function takes arity arguments; a function
     * object that knows its arity and has another throws ClassCastException.
     */
    public static Object e(int arity, Object function) {
        // Objects of any other type keep the expected arity and so always pass.
        int actual = arity;
        if (function instanceof SuspendLambda) {
            actual = ((SuspendLambda) function).getArity();
        } else if (function instanceof FunctionReferenceBase) {
            actual = ((FunctionReferenceBase) function).arity;
        }
        // E.g. arity 2 with a SuspendLambda whose getArity is 3 throws; on success the same object
        // is returned for the cast.
        if (actual != arity) {
            throw new ClassCastException(function.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
        return function;
    }
}
