/*
 * Lets a suspended frame point to its caller's frame, forming a chain.
 */
package unnamed;

public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();
}
