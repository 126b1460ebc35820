/*
 * A RowLayoutBase with no added behaviour; it passes the spec and children upward.
 */
package unnamed;

public final class RowLayout extends RowLayoutBase {
    public RowLayout(ArrangementSpec spec, SlotBase[] children) {
        super(spec, children);
    }
}
