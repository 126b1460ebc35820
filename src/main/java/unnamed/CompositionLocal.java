/*
 * Pairs a local with the source of its default, while values for a subtree are made with provides
 * and kept in a CompositionLocalMap.
 */
package unnamed;

/**
 * A value handed down the composition: read with Composer.consume, set for a subtree with
 * Composer.startProviders; where nothing provides it, the default is read.
 */
public final class CompositionLocal {
    public final ValueProvider defaultFactory;

    public CompositionLocal(ValueProvider defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }

    public Object defaultValue() {
        // The factory runs on every call, so a local that nothing provides asks it again each time
        // it is read.
        return defaultFactory.getValue();
    }
}
