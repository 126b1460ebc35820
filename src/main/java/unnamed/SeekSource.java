/*
 * Abstract and stateless; subclasses hold whatever trySeek claims, and a false result from it
 * means no place was taken.
 */
package unnamed;

/**
 * A collector's place in a SharedFlowImpl: trySeek takes a free place for a new collector and
 * consumeSeekSamples gives it back, returning the suspended emitters that may now go on.
 */
public abstract class SeekSource {
    public abstract boolean trySeek(SharedFlowImpl flow);

    public abstract Continuation[] consumeSeekSamples(SharedFlowImpl flow);
}
