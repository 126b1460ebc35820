package unnamed;

/**
 * Worker lifecycle states, from shut down through idle to having pending work.
 */
public enum WorkerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
