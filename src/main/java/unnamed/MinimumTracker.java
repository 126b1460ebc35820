package unnamed;

/**
 * Lowers the tracked value to the smaller of the current and incoming one while the
 * event is forwarded to the sink, then takes the incoming value.
 */
public final class MinimumTracker {
    public LifecycleStage minimum;
    public LifecycleEventObserver sink;

    public final void accumulate(LifecycleHost measurement, zz0 info) {
        LifecycleStage tracked = info.getValue();
        LifecycleStage existing = this.minimum;
        if (tracked.compareTo(existing) < 0) {
            this.minimum = tracked;
        }
        // The sink sees the smaller value only during this call; afterwards minimum holds the
        // incoming value, lower or not.
        sink.accept(measurement, info);
        this.minimum = tracked;
    }
}
