package unnamed;

import java.util.List;

/**
 * A raw List that is also typed as a CollectionMarker.
 */
public interface ItemList extends List, KotlinIterMarker {}
