/*
 * Marker for the end of a hover, tied to the enter it closes.
 */
package unnamed;

/**
 * The interaction that ends the hover begun by enter.
 */
public final class SessionFlush {
    /**
     * The enter this exit ends, compared by identity.
     */
    public final SessionChannel enter;

    public SessionFlush(SessionChannel enter) {
        this.enter = enter;
    }

    @Override
    public String toString() {
        return "HoverInteraction.Exit(enter=" + enter + ")";
    }
}
