/*
 * Producer coroutine that pumps an upstream flow into a channel; it is its own collector, so each
 * value becomes a send.
 */
package unnamed;

/**
 * The coroutine body of a BufferedFlow: collects upstream into channel, then closes it, with the
 * failure if upstream failed.
 */
public final class FlowProducer extends SuspendLambda implements FlowCollector {
    public final Flow upstream;
    public final Channel channel;
    public int label;

    public FlowProducer(Flow upstream, Channel channel, Continuation completion) {
        super(2, completion);
        this.upstream = upstream;
        this.channel = channel;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new FlowProducer(upstream, channel, completion);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Returning what send returns means a suspended send also suspends the collection of
        // upstream.
        return channel.send(value, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            ComposerUtils.throwOnFailure(result);
            if (label == 0) {
                // Label 1 is set before collecting, so a resume after suspension goes straight to
                // closing the channel.
                label = 1;
                if (upstream.collect(this, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            }
            channel.close(null);
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // The channel is closed with the failure so its readers see it, and the rethrow fails
            // this coroutine as well.
            channel.close(e);
            throw e;
        }
    }
}
