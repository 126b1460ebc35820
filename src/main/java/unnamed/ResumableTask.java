/*
 * A deferred action whose kind, fixed by the constructor used, picks the work getValue does. Kind
 * 0 sends a chat message through ChatScreenKt.sendMessage and yields Unit. Kind 1 wraps the stored
 * values in a new ScopedValueProvider.
 */
package unnamed;

public final class ResumableTask implements ValueProvider {
    public final byte kind;
    public final boolean flag;
    public final aj0 function;
    public final Object first;
    public final Object second;
    public final ActionCallback2 callback;

    public ResumableTask(boolean flag, ValueProvider function, ValueProvider first, CoroutineScope second, ActionCallback2 callback) {
        this.kind = (byte) 1;
        this.flag = flag;
        this.function = function;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    public ResumableTask(boolean flag, ComposableLambda function, ActionCallback2 callback, MutableState first, MutableState second) {
        this.kind = (byte) 0;
        this.flag = flag;
        this.function = function;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.ValueProvider
    public final Object getValue() {
        byte kind = this.kind;
        Object unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        aj0 function = this.function;
        // The casts below rely on each constructor storing matching types in first, second and
        // function, so a kind and its field types must stay paired.
        switch (kind) {
            case 0:
                MutableState firstState = (MutableState) first;
                ChatScreenKt.sendMessage(this.flag, (ComposableLambda) function, this.callback, firstState, (MutableState) second);
                return unit;
            default:
                // Each call builds a new provider from the stored flag, function, first, second
                // and callback.
                return new ScopedValueProvider(this.flag, (ValueProvider) function, (ValueProvider) first, (CoroutineScope) second, this.callback);
        }
    }
}
