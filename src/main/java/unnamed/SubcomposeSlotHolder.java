/*
 * Ties a DiffCallback state to three SlotAction objects of kinds 0, 1 and 2, each bound to this
 * holder, plus a layout host assigned from outside.
 */
package unnamed;

public final class SubcomposeSlotHolder {
    public final SlotAction activeSlots;
    public LayoutHost layout;
    public final SlotAction precomposedSlots;
    public final DiffCallback state;
    public final SlotAction reusableSlots;

    public SubcomposeSlotHolder(DiffCallback diffCallback) {
        this.state = diffCallback;
        this.activeSlots = new SlotAction(this, (byte)0);
        this.reusableSlots = new SlotAction(this, (byte)1);
        this.precomposedSlots = new SlotAction(this, (byte)2);
    }

    public final LayoutHost requireLayout() {
        LayoutHost layoutHost = this.layout;
        if (layoutHost != null) {
            return layoutHost;
        }
        // The helper always throws, so the null return is never reached; callers get the layout or
        // an IllegalArgumentException.
        TransferCurve.throwIllegalArgumentMessage("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
