/*
 * Declares an object that supplies the context its coroutines launch in.
 */
package unnamed;

public interface CoroutineScope {
    CoroutineContext getCoroutineContext();
}
