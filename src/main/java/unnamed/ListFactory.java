package unnamed;

/**
 * Starts persistent lists: create gives a builder over the empty list.
 */
public final class ListFactory {
    public static final ListFactory instance = new ListFactory();

    private ListFactory() {
    }

    public final ListBuilder create() {
        return SmallPersistentList.EMPTY.builder();
    }
}
