package unnamed;

/**
 * Worker states; the order of constants is their ordinal.
 */
public enum WorkerState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED
}
