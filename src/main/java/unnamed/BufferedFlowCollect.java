/*
 * Works as a resumable loop. Each invokeSuspend call either starts a receive or continues from the
 * step named by label. It returns COROUTINE_SUSPENDED whenever the channel or the collector must
 * wait.
 */
package unnamed;

/**
 * The collecting side of a BufferedFlow: takes each value from the channel and emits it until the
 * channel is closed. label 1 is after a receive, 2 after an emit. Failing or being cancelled
 * cancels the producer.
 */
public final class BufferedFlowCollect extends ContinuationBase {
    public final FlowCollector collector;
    public final Channel channel;
    public final Job producer;
    public int label;

    public BufferedFlowCollect(FlowCollector collector, Channel channel, Job producer, Continuation completion) {
        super(completion);
        this.collector = collector;
        this.channel = channel;
        this.producer = producer;
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            // A failed resume result is rethrown here and, through the catch, cancels the
            // producer.
            ComposerUtils.throwOnFailure(result);
            while (true) {
                Object value;
                // Resumed after a receive, result is the received value; resumed after an emit
                // (label 2), the loop goes straight on to the next receive.
                if (label == 1) {
                    value = result;
                } else {
                    label = 1;
                    value = channel.receiveCatching(this);
                    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return value;
                    }
                }
                if (value == Channel.CLOSED) {
                    return Unit.INSTANCE;
                }
                label = 2;
                if (collector.emit(value, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            }
        } catch (Throwable e) {
            producer.cancel(null);
            throw e;
        }
    }
}
