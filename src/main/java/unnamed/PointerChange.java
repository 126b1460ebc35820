/*
 * A plain record of one pointer's step. Every field is final except consumed, which handlers set
 * through consume while the same object passes from one handler to the next.
 */
package unnamed;

/**
 * The change of one pointer between two events: where it is (position, packed float x high and
 * y low, in the coordinates of the view), whether it is down, and the same of the event before.
 * consumed marks a change some handler has used.
 */
public class PointerChange {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    /**
     * The previous fields describe the same pointer in the event before; movement comes from
     * comparing position with previousPosition, and a press began when previousPressed is false
     * and pressed is true.
     */
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    /**
     * Not final, because the same object carries its consumption between handlers; it may also
     * start as already consumed through the constructor.
     */
    public boolean consumed;
    public final int type;
    public final long scrollDelta;
    /** How much the change counts, 1 for a plain touch. */
    public final float weight;
    public final long originalEventPosition;

    public PointerChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis,
            long previousPosition, boolean previousPressed, boolean consumed, int type, long scrollDelta, float weight,
            long originalEventPosition) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.consumed = consumed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.weight = weight;
        this.originalEventPosition = originalEventPosition;
    }

    /** Marks the change as used, so the handlers after this one leave it. */
    public void consume() {
        this.consumed = true;
    }
}
