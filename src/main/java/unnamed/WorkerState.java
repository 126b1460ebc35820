package unnamed;

/**
 * Worker states; the order of constants is their ordinal.
 * Worker lifecycle states, from shut down through idle to having pending work.
 */
public enum WorkerState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED,
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
