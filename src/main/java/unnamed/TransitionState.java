package unnamed;

/**
 * A source of interactions (presses, hovers, focus) that can be observed; TextShape is the one
 * that components also emit into.
 */
public interface TransitionState {
    /** The interactions as they happen. */
    SharedFlowImpl getInteractions();
}
