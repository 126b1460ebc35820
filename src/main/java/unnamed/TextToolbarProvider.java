package unnamed;

/** Shows the text context menu of a session as a toolbar. */
public interface TextToolbarProvider {
    /** Shows session's toolbar, suspending until it is closed or the caller is cancelled. */
    Object start(ActionScope session, Continuation continuation);
}
