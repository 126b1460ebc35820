/*
 * Two states compare their models through the delegate rather than through the models' own equals.
 */
package unnamed;

/**
 * What an async image shows: the model to load, the loader that loads it and the delegate that
 * compares models. Two states are equal when their loaders are and the delegate calls the models
 * equal.
 */
public final class ProgressState2 {
    public final Object model;
    public final EqualityDelegate equalityDelegate;
    public final ImageLoaderWrapper loader;

    public ProgressState2(Object model, EqualityDelegate equalityDelegate, ImageLoaderWrapper loader) {
        this.model = model;
        this.equalityDelegate = equalityDelegate;
        this.loader = loader;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgressState2)) return false;
        ProgressState2 that = (ProgressState2) other;
        // The one-argument equals checks that the delegates match. The two-argument call is the
        // delegate's own model comparison, so models it calls equal make the states equal even
        // when they are different objects.
        return equalityDelegate.equals(that.equalityDelegate) && equalityDelegate.equals(model, that.model)
                && loader.equals(that.loader);
    }

    @Override
    public int hashCode() {
        int result = equalityDelegate.hashCode();
        // Hashing the model through the delegate keeps hashCode consistent with that equality.
        result = result * 31 + equalityDelegate.hashCode(model);
        return result * 31 + loader.hashCode();
    }
}
