/*
 * A values view over an OrderedPersistentMap: size and contains delegate to the map, and iteration
 * starts from the map's root node.
 */
package unnamed;

import java.util.Iterator;

public final class MapValuesView extends AbstractCollectionBase {
    public final OrderedPersistentMap map;

    public MapValuesView(OrderedPersistentMap map) {
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public final Iterator iterator() {
        MapNode keys = this.map.node;
        // Eight new Slot objects, each built with byte 2, form the initial slots SlotIterator
        // starts from.
        SlotBase[] firstSlots = new SlotBase[8];
        for (int i = 0; i < firstSlots.length; i++) {
            firstSlots[i] = new Slot((byte) 2);
        }
        return new SlotIterator(keys, firstSlots);
    }
}
