/*
 * Sink side of a flow, called once for each value.
 */
package unnamed;

/**
 * Receives the values of a flow; emit returns COROUTINE_SUSPENDED when it suspends.
 */
public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
