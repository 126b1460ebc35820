/*
 * Implements double-checked lazy initialisation around a ValueProvider.
 */
package unnamed;

/**
 * A value computed by its initializer on the first getValue and kept from then on; threads that
 * ask at the same time wait for the one computation.
 */
public final class DeferredLogger {
    private ValueProvider initializer;
    private volatile Object value;
    private volatile boolean initialized;

    public DeferredLogger(ValueProvider initializer) {
        // Fails with NullPointerException at construction when initializer is null.
        initializer.getClass();
        this.initializer = initializer;
    }

    public final Object getValue() {
        if (this.initialized) {
            return this.value;
        }
        synchronized (this) {
            if (!this.initialized) {
                // If getValue throws, nothing is marked done and the next call tries again.
                this.value = this.initializer.getValue();
                // This is written after value, so a fast-path reader that sees true also sees
                // value.
                this.initialized = true;
                // The initializer is dropped so whatever it holds can be collected.
                this.initializer = null;
            }
            return this.value;
        }
    }
}
