/*
 * Publishes the progress and the last event of one transfer as two observable state flows.
 */
package unnamed;

/**
 * One transfer as flows: position holds the bytes done (Long); phase holds what happened last:
 * START, PAUSE, RESUME or CANCEL, or the ExceptionHelper of a failure. See CollectLoop.
 */
public final class TransferSource {
    public static final String START = "start";
    public static final String PAUSE = "pause";
    public static final String RESUME = "resume";
    public static final String CANCEL = "cancel";

    /**
     * Starts at 0 bytes.
     */
    public final MutableStateFlow position = new MutableStateFlow(Long.valueOf(0L));
    /**
     * Holds null until the first event, so readers must allow a null phase.
     */
    public final MutableStateFlow phase = new MutableStateFlow(null);
}
