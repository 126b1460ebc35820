package unnamed;

/**
 * The progress of the identity security level search that the UI follows: a ProgressState, or
 * null while no search has started.
 */
public class LevelState {
    public static final MutableStateFlow flow = new MutableStateFlow(null);

    protected LevelState() {
    }
}
