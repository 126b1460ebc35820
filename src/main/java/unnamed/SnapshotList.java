/*
 * Reads go through the state's getValue, so they count as reads of the state; add publishes a
 * fresh list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list held in one state and replaced whole on each change, so that a composition or observed
 * block that reads it sees a later change.
 */
public final class SnapshotList {
    private final MutableState items = StateFactoryKt.mutableStateOf(EmptyList.INSTANCE);

    public boolean isEmpty() {
        return ((List) items.getValue()).isEmpty();
    }

    public int size() {
        return ((List) items.getValue()).size();
    }

    public Object get(int index) {
        return ((List) items.getValue()).get(index);
    }

    public void add(Object item) {
        // Copies rather than changing the held list, so a list already handed out stays as it was.
        ArrayList copy = new ArrayList((List) items.getValue());
        copy.add(item);
        items.setValue(copy);
    }
}
