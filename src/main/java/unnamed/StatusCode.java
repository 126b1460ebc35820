/*
 * Holder of a single pointer icon type, with no check on the value.
 */
package unnamed;

/**
 * A mouse pointer icon, by its Android type (android.view.PointerIcon.TYPE_*, e.g. 1000 for the
 * arrow, 1002 for the hand, 1008 for the text cursor).
 */
public final class StatusCode {
    public final int type;

    public StatusCode(int type) {
        this.type = type;
    }
}
