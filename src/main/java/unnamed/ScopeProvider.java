/*
 * Single-method source of a CoroutineScope.
 */
package unnamed;

/** Gives the coroutine scope work of an element is launched in. */
public interface ScopeProvider {
    CoroutineScope scope();
}
