/*
 * Maps locals to provided values: plus builds a new map for each providing scope, and get falls
 * back to a local's default.
 */
package unnamed;

import java.util.HashMap;

/**
 * The composition local values provided at one point of the composition; never changed once
 * made.
 */
public final class CompositionLocalMap {
    public static final CompositionLocalMap EMPTY = new CompositionLocalMap(new HashMap<>());
    final HashMap<CompositionLocal, Object> values;

    CompositionLocalMap(HashMap<CompositionLocal, Object> values) {
        this.values = values;
    }

    public CompositionLocalMap plus(ProvidedValue[] provided) {
        // Copies first, so this map, EMPTY included, is left unchanged, and a later entry in
        // provided for the same local wins over an earlier one.
        HashMap<CompositionLocal, Object> merged = new HashMap<>(values);
        for (ProvidedValue value : provided) {
            merged.put(value.local, value.value);
        }
        return new CompositionLocalMap(merged);
    }

    public Object get(CompositionLocal local) {
        // The code tests containsKey rather than null, so a local provided as null reads null
        // instead of its default.
        return values.containsKey(local) ? values.get(local) : local.defaultValue();
    }

    public boolean contains(CompositionLocal local) {
        return values.containsKey(local);
    }

    @Override
    public boolean equals(Object other) {
        // Maps compare by content, so two scopes that provide the same values are equal.
        return other instanceof CompositionLocalMap && values.equals(((CompositionLocalMap) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
