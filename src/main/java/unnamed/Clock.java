/*
 * Keeps frame timing in lastTime and offset, which a frame-driven stepper reads and updates. tick
 * computes the next frame from them, and now returns wall time boxed as a Long.
 */
package unnamed;

/**
 * The wall clock that stamps history entries: now() gives the current time in milliseconds.
 */
public final class Clock {
    /** Nanoseconds between two frames of a frame-driven Stepper. */
    public static final long FRAME_NANOS = 16_666_667L;

    public final byte kind;
    /** The time of the last frame handed out, in nanoseconds. */
    public long lastTime;
    /** Added to each frame time before it reaches the stepper. */
    public long offset;

    public Clock(byte kind) {
        this.kind = kind;
    }

    public final Object now() {
        return Long.valueOf(System.currentTimeMillis());
    }

    /** The next frame time: one frame after lastTime, but never before origin. */
    public static long tick(long origin, long lastTime) {
        // With origin 0 and lastTime 1,000,000,000, tick gives 1,016,666,667. With origin
        // 2,000,000,000 instead, it gives origin, so frames never fall behind it.
        return Math.max(origin, lastTime + FRAME_NANOS);
    }
}
