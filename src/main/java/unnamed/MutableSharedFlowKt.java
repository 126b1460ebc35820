/*
 * Gathers small static helpers: a main-thread coroutine scope, a pass-through for final coroutine
 * states, a factory for shared flows with no replay, and a bridge that launches a suspend block as
 * a composition effect.
 */
package unnamed;

/**
 * Static helpers of coroutines and flows.
 */
public class MutableSharedFlowKt {
    protected MutableSharedFlowKt() {
    }

    /** A scope on the main thread whose children fail on their own. */
    public static CoroutineScope mainScope() {
        return new ContextScope(new JobSupport(null, true).plus(MainDispatchers.mainDispatcher));
    }

    /**
     * The result to resume a waiting caller with, from a coroutine's final state: the value, or
     * the ErrorHolder of its failure. The states are stored as results already.
     */
    public static Object recoverResult(Object state) {
        return state;
    }

    /** A shared flow that replays nothing and buffers extraBufferCapacity values for slow collectors. */
    public static SharedFlowImpl create(int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        // With replay 0, a new collector sees only values emitted after it starts; when the extra
        // buffer is full, onBufferOverflow decides what happens to the next value.
        return new SharedFlowImpl(0, extraBufferCapacity, onBufferOverflow);
    }

    /**
     * Launches block, a suspend lambda, once the composition is applied; a change of key launches
     * it again, leaving the composition cancels it.
     */
    public static void runEffect(ComposableLambda block, Composer composer, Object key) {
        // block must be a SuspendLambda; any other ComposableLambda fails the cast with
        // ClassCastException.
        EffectsUtil.launchedEffect((SuspendLambda) block, composer, key);
    }
}
