/*
 * Stream contract whose collect drives a collector until the stream ends or suspends.
 */
package unnamed;

/**
 * A cold or hot stream of values: collect hands each value to the collector's emit and returns
 * when the stream ends, or COROUTINE_SUSPENDED when it suspends.
 */
public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}
