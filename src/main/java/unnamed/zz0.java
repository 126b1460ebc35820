package unnamed;

/**
 * The events of a lifecycle; ON_ANY stands for every one of them.
 */
public enum zz0 {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
