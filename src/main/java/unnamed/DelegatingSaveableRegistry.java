/*
 * Adapts a StateRegistry to the SaveableStateRegistry interface by forwarding each of its four
 * calls to the delegate and returning the delegate's result unchanged. holder only stores the
 * PendingEntryRemover passed to the constructor.
 */
package unnamed;

import java.util.Map;

public final class DelegatingSaveableRegistry implements SaveableStateRegistry {

    public final StateRegistry delegate;
    public final PendingEntryRemover holder;

    public DelegatingSaveableRegistry(StateRegistry stateRegistry, PendingEntryRemover pendingEntryRemover) {
        this.delegate = stateRegistry;
        this.holder = pendingEntryRemover;
    }

    @Override
    public final SaveableEntry registerProvider(String key, ValueProvider valueProvider) {
        // Duplicate keys and unsupported values are handled, or rejected, by the delegate alone.
        return this.delegate.registerProvider(key, valueProvider);
    }

    @Override
    public final boolean canBeSaved(Object value) {
        return this.delegate.canBeSaved(value);
    }

    @Override
    public final Map performSave() {
        return this.delegate.performSave();
    }

    @Override
    public final Object consumeRestored(String str) {
        return this.delegate.consumeRestored(str);
    }
}
