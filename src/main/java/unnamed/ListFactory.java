/*
 * The single instance serves only as a handle for create. Each builder it returns starts from the
 * shared empty list, so a build with no change gives EMPTY back.
 */
package unnamed;

/**
 * Starts persistent lists: create gives a builder over the empty list.
 */
public final class ListFactory {
    public static final ListFactory instance = new ListFactory();

    private ListFactory() {
    }

    /** A new mutable list of the elements, in their order. */
    public static java.util.ArrayList of(Object[] elements) {
        return new java.util.ArrayList(java.util.Arrays.asList(elements));
    }

    public final ListBuilder create() {
        return SmallPersistentList.EMPTY.builder();
    }
}
