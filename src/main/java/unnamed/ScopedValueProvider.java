/*
 * Action that starts some work at once and delivers a result from a coroutine.
 */
package unnamed;

/**
 * An action that, unless busy, runs onStart at once and then, in a coroutine on scope, passes the
 * value source gives to onResult.
 */
public final class ScopedValueProvider implements ValueProvider {
    public final boolean busy;
    public final ValueProvider onStart;
    public final ValueProvider source;
    public final CoroutineScope scope;
    public final ActionCallback2 onResult;

    public ScopedValueProvider(boolean busy, ValueProvider onStart, ValueProvider source, CoroutineScope scope, ActionCallback2 onResult) {
        this.busy = busy;
        this.onStart = onStart;
        this.source = source;
        this.scope = scope;
        this.onResult = onResult;
    }

    @Override
    public Object getValue() {
        // While busy nothing runs, and Unit is still returned.
        if (!busy) {
            // onStart runs first and source is read right here on the calling thread, before
            // launch; only the hand-off to onResult runs in the coroutine.
            onStart.getValue();
            // CallbackAction kind 3 hands its extra to its target callback.
            CallbackAction deliver = new CallbackAction(onResult, source.getValue(), (byte) 3);
            // The delivery is wrapped in a ScopeBlock so it runs as the coroutine's body.
            CertificateCleaner.launch(scope, null, new ScopeBlock(deliver, null, (byte) 0), 3);
        }
        return Unit.INSTANCE;
    }
}
