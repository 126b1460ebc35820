/*
 * Interface with one getter, getEntries, that returns a ContinuationInterceptor.
 */
package unnamed;

public interface CoroutineScope2 {
    ContinuationInterceptor getEntries();
}
