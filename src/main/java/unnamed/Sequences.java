/*
 * Copies the elements of an IterableSource into a new ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Sequences {
    private Sequences() {
    }

    /**
     * Walks the iterator once and keeps the elements in order; an empty source gives an empty
     * list, and a source that never ends never returns.
     */
    public static List toList(IterableSource sequence) {
        ArrayList list = new ArrayList();
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
