/*
 * Holds the shared state of derived state calculations in SharedBox fields: the calculation depth
 * and a lazily created observer list.
 */
package unnamed;

public final class DerivedStateGlobals {
    public static final SharedBox calculationDepth = new SharedBox();
    static final SharedBox observerLists = new SharedBox();

    private DerivedStateGlobals() {
    }

    /**
     * The derived state observers of this thread.
     */
    public static ObserverList observers() {
        ObserverList list = (ObserverList) observerLists.get();
        // The list is created on the first call and stored, so later calls get the same list back.
        if (list == null) {
            list = new ObserverList();
            observerLists.set(list);
        }
        return list;
    }
}
