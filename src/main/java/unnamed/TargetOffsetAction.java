/*
 * Answers three requests about a TextFieldState, chosen by kind. Kind 0 tells it to update its
 * magnifier and returns Unit, kind 1 boxes its currentCenter, and any other kind boxes the offset
 * of the current positioned layout.
 */
package unnamed;

public final class TargetOffsetAction implements ValueProvider {

    public final byte kind;
    public final TextFieldState owner;

    public TargetOffsetAction(TextFieldState textFieldController, byte b) {
        this.kind = b;
        this.owner = textFieldController;
    }

    @Override
    public final Object getValue() {
        long offset;
        switch (this.kind) {
            case 0:
                this.owner.updateMagnifier();
                return Unit.INSTANCE;
            case 1:
                return new LongBox(this.owner.currentCenter);
            default:
                PositionedLayout positionedLayout = (PositionedLayout) this.owner.positionState.getValue();
                // Before a layout has been positioned the value is null, so the NaN pair is
                // returned in place of an offset.
                if (positionedLayout != null) {
                    // 0L packs two 0.0f coordinates, so this asks for the offset of the layout's
                    // origin.
                    offset = positionedLayout.offsetOf(0L);
                } else {
                    // both packed float coordinates are NaN
                    offset = 9205357640488583168L;
                }
                return new LongBox(offset);
        }
    }
}
