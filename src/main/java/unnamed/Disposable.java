package unnamed;

public interface Disposable {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    void dispose();

    /** Called when the content that holds this is hidden; nothing to do by default. */
    default void onHidden() {
    }

    /** Called when hidden content is shown again; nothing to do by default. */
    default void onShown() {
    }
}
