/*
 * Holds one LinkedHashMap passed in by its creator; the field is final, but the map itself stays
 * mutable.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A fresh, insertion-ordered map held by one owner, as made by LazyValueProvider kind 13.
 */
public final class MapHolder {
    public final LinkedHashMap map;

    public MapHolder(LinkedHashMap map) {
        this.map = map;
    }
}
