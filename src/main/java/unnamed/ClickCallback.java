/*
 * Only kind 8 is defined. Any other kind is accepted at construction and throws only when the
 * block runs.
 */
package unnamed;

/**
 * Semantics blocks chosen by kind. 8: marks the node as the content of a dialog.
 */
public final class ClickCallback implements ActionCallback2 {
    public final byte kind;

    public ClickCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind != 8) {
            throw new IllegalStateException("ClickCallback has no kind " + kind);
        }
        ((SemanticsReceiver) receiver).set(SemanticsKeys.IS_DIALOG, Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
