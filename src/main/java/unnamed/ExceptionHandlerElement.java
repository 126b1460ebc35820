/*
 * Coroutine context element stored under the CoroutineExceptionHandler key; its handleException
 * ignores every exception it receives.
 */
package unnamed;

public final class ExceptionHandlerElement extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    private volatile Object _preHandler = this;

    public ExceptionHandlerElement() {
        super(CoroutineExceptionHandler.KEY);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }
}
