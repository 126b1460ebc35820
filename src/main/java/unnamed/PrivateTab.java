package unnamed;

/**
 * One open private chat in the tab list, named by the unique id of the person it is with.
 */
public final class PrivateTab {
    public final String id;

    public PrivateTab(String id) {
        this.id = id;
    }
}
