/*
 * Static state shared by the level dialog and the search: flow carries the progress and cancelled
 * carries the stop request. cancelled is volatile, so a write on one thread is seen on the others.
 */
package unnamed;

/**
 * The progress of the identity security level search that the UI follows: a ProgressState, or
 * null while no search has started.
 */
public class LevelState {
    public static final MutableStateFlow flow = new MutableStateFlow(null);
    /** Set to stop the running search; cleared when a search starts. */
    public static volatile boolean cancelled;

    protected LevelState() {
    }
}
