/*
 * Holds back a selection: each getValue call passes the same stored item to onSelect and returns
 * Unit.
 */
package unnamed;

/**
 * The tap on one item of a list: hands the item to onSelect.
 */
public final class ItemTap implements ValueProvider {
    public final ActionCallback2 onSelect;
    public final Object item;

    public ItemTap(ActionCallback2 onSelect, Object item) {
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public Object getValue() {
        onSelect.invoke(item);
        return Unit.INSTANCE;
    }
}
