package unnamed;

/**
 * Dismisses a dialog by setting its visibility state to false; kind tells the dialogs apart:
 * 17 the history clear confirmation, 18 the identity import, 19 the export, 20 the wipe and the
 * cancel button of the channel files' replace dialog, 21 the cancel button of a channel file's
 * delete dialog, 22 the export's cancel button, 26 the cancel button of the history clear
 * confirmation, 27 a tooltip.
 */
public final class DismissLambda implements ValueProvider {
    public final MutableState visible;
    public final byte kind;

    public DismissLambda(MutableState visible, byte kind) {
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
