/*
 * Decides on each collection whether a channel is needed at all. Take OPTIONAL_CHANNEL with a
 * collector context that already holds every element of context. Then upstream is collected
 * directly in the caller's coroutine. Otherwise a producer coroutine sends upstream into a new
 * channel, and BufferedFlowCollect drains it into the collector.
 */
package unnamed;

/**
 * Runs the collection of upstream in a coroutine of its own, with context added, and hands the
 * values to the collector through a channel of the given capacity and overflow policy, so a slow
 * collector does not hold up upstream.
 */
public final class BufferedFlow implements Flow {
    /** The capacity asking for a channel only where context needs another coroutine. */
    public static final int OPTIONAL_CHANNEL = -3;

    public final Flow upstream;
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public BufferedFlow(Flow upstream, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.upstream = upstream;
        // A null context is treated as empty, which containsAll matches in any collector's
        // context.
        this.context = context != null ? context : EmptyCoroutineContext.INSTANCE;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        CoroutineContext collectContext = continuation.getContext();
        if (capacity == OPTIONAL_CHANNEL && containsAll(collectContext, context)) {
            return upstream.collect(collector, continuation);
        }
        // OPTIONAL_CHANNEL falls back to the channel's default BUFFERED size once a channel is
        // needed.
        Channel channel = new Channel(capacity == OPTIONAL_CHANNEL ? Channel.BUFFERED : capacity, onBufferOverflow);
        Job producer = CertificateCleaner.launch(new ContextScope(collectContext), context, new FlowProducer(upstream, channel, null), 0);
        return new BufferedFlowCollect(collector, channel, producer, continuation).invokeSuspend(Unit.INSTANCE);
    }

    private static boolean containsAll(CoroutineContext outer, CoroutineContext inner) {
        for (Object item : CombinedContext.elements(inner)) {
            CoroutineContext.Element element = (CoroutineContext.Element) item;
            // Elements are compared by identity, so an equal but distinct element still forces the
            // channel path.
            if (outer.get(element.getKey()) != element) {
                return false;
            }
        }
        return true;
    }
}
