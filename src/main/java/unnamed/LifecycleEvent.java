/*
 * Adds only a touch flag and a getter to PointerChange; every other value goes to the superclass
 * constructor.
 */
package unnamed;

/**
 * A pointer change as the pointer-input processor makes it (see ChangeProducer): it also tells
 * whether it came from a touch screen, which hit testing needs.
 */
public final class LifecycleEvent extends PointerChange {
    public final boolean fromTouch;

    public LifecycleEvent(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition,
            boolean previousPressed, int type) {
        super(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, 0L, 1.0F, position);
        // Only type 1 counts as touch; every other type leaves fromTouch false.
        this.fromTouch = type == 1;
    }

    public boolean isConsumed() {
        return this.consumed;
    }
}
