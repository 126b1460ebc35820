package unnamed;

/**
 * When the microphone sends: while push-to-talk is held, when the voice level passes the
 * threshold, or all the time.
 */
public enum ActivationMode {
    PTT,
    VAD,
    CONTINUOUS
}
