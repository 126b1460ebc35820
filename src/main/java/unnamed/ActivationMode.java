/*
 * entries follows the declared order, so moving a constant moves it in any list of choices.
 */
package unnamed;

/**
 * When the microphone sends: while push-to-talk is held, when the voice level passes the
 * threshold, or all the time.
 */
public enum ActivationMode {
    VAD,
    PTT,
    CONTINUOUS;

    /** The modes in their order, for a list of choices. */
    public static final java.util.List entries = java.util.Arrays.asList(values());
}
