/*
 * prepare records the time of its first call only. step calls the given callback with frameTime
 * and returns true unless the result equals Boolean.FALSE, so null or non-Boolean results keep
 * frames coming.
 */
package unnamed;

/**
 * A frame-driven job: each step hands the frame time to cursor, which returns false (or
 * Boolean.FALSE) when it wants no more frames. origin is the time of the first frame, taken on
 * the first prepare.
 */
public final class Stepper {
    public final ActionCallback2 cursor;
    public long origin = -1L;
    public boolean finished;

    public Stepper(ActionCallback2 cursor) {
        this.cursor = cursor;
    }

    public final void prepare() {
        if (this.origin < 0L) {
            this.origin = System.nanoTime();
        }
    }

    public final boolean step(ActionCallback2 cursor, long frameTime) {
        return !Boolean.FALSE.equals(cursor.invoke(Long.valueOf(frameTime)));
    }
}
