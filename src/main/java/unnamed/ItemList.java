package unnamed;

import java.util.List;

/**
 * A raw List that is also typed as a CollectionMarker.
 */
public interface ItemList extends List, KotlinIterMarker {
    /** The element at index, as a sparse array's valueAt gives it. */
    default Object valueAt(int index) {
        return get(index);
    }
}
