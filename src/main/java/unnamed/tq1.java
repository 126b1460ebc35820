/*
 * Sits in a remembered scope's context under the handler key, so an uncaught failure of the
 * scope's coroutines comes here. traceContext tags the failure with scope as the failing
 * component, and the handler found in scope.e carries the failure on.
 */
package unnamed;

/**
 * The exception handler of a remembered coroutine scope: it attaches the composition trace to a
 * failure, then hands it to the parent context's handler, and rethrows it when there is none.
 */
public final class tq1 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final qw traceContext;
    public final uq1 scope;

    public tq1(qw traceContext, uq1 scope) {
        super(CoroutineExceptionHandler.KEY);
        this.traceContext = traceContext;
        this.scope = scope;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        traceContext.attachComposeStackTrace(exception, scope);
        CoroutineExceptionHandler parent = (CoroutineExceptionHandler) scope.e.get(CoroutineExceptionHandler.KEY);
        if (parent == null) {
            // rethrow throws the exception unchanged, whether it is checked or not, because the
            // cast to T is erased and checks nothing. The outer throw is never reached and only
            // ends the method for the type checker.
            throw tq1.<RuntimeException>rethrow(exception);
        }
        parent.handleException(context, exception);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
