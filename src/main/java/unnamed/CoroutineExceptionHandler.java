/*
 * Declares the last-resort failure sink for coroutines, found in a context by its KEY.
 */
package unnamed;

/**
 * The context element that receives the failures of coroutines nothing above them handles, in
 * place of the thread's uncaught exception handler.
 */
public interface CoroutineExceptionHandler extends CoroutineContext.Element {
    CoroutineContext.Key KEY = new CoroutineKey("CoroutineExceptionHandler");

    void handleException(CoroutineContext context, Throwable exception);
}
