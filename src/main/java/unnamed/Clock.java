package unnamed;

/**
 * The wall clock that stamps history entries: now() gives the current time in milliseconds.
 */
public final class Clock {
    public final byte kind;

    public Clock(byte kind) {
        this.kind = kind;
    }

    public final Object now() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
