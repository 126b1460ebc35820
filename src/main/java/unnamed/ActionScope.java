package unnamed;

/** An open text context-menu session, as a toolbar shows it; close ends it. */
public interface ActionScope extends ClosableHandle {
    /**
     * Sets on callback the actions the menu offers now and the rect it floats over; the toolbar
     * is updated when a state read here changes.
     */
    void fillToolbar(TextActionModeCallback callback);
}
