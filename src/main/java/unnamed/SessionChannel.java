/*
 * Marker object for a hover enter, known by identity.
 */
package unnamed;

/**
 * The interaction of a pointer that started hovering over a component; the exit that ends it
 * refers to it.
 */
public final class SessionChannel {
    @Override
    public String toString() {
        // Uses the identity hash, so two enters print differently, and the exit that prints its
        // enter shows which one it ends.
        return "HoverInteraction.Enter@" + Integer.toHexString(hashCode());
    }
}
