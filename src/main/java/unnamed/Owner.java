/*
 * Replaces a held subscription when the values it was read from change: the value is read again
 * under observeReads, then the old subscription is stopped and the new one started.
 */
package unnamed;

/**
 * The node that keeps focused content pinned: while it has focus it holds the subscription that
 * its place in the composition provides (read through observeReads), and stops it on losing focus.
 * When that value changes while held, the old subscription is stopped and the new one started.
 */
public final class Owner extends FocusNode implements ObserverNode {
    public Subscription subscription;

    @Override
    public void invalidateSemantics() {
        Subscription held = this.subscription;
        // With no subscription held there is nothing to replace, so no read is made.
        if (held == null) {
            return;
        }
        CommandPatterns result = new CommandPatterns();
        Resources2.observeReads(this, new TaskRunner(result, this, (byte) 28));
        Subscription next = (Subscription) result.value;
        // The old one stops before the new one starts, so the two are never active together, and a
        // null result leaves nothing held.
        held.stop();
        if (next != null) {
            next.start();
        }
        this.subscription = next;
    }
}
