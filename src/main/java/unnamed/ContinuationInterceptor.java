/*
 * Declares the context element that wraps continuations; all interceptors share the one KEY, so a
 * context holds at most one.
 */
package unnamed;

/**
 * Context element that wraps each continuation started in its context, usually to resume it on
 * its own thread.
 */
public interface ContinuationInterceptor extends CoroutineContext.Element {
    CoroutineContext.Key KEY = new CoroutineKey("ContinuationInterceptor");

    Continuation interceptContinuation(Continuation continuation);
}
