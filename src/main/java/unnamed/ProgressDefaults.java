/*
 * A single shared ProgressFloat, created once, for callers that are given no scale.
 */
package unnamed;

/**
 * The motion scale flings run at when nothing else is given: durations are taken as they are
 * (scale 1).
 */
public abstract class ProgressDefaults {
    public static final ProgressFloat DEFAULT = new ProgressFloat((byte) 1);
}
