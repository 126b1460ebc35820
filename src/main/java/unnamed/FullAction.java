/*
 * getValue snaps the sheet's controller to PartiallyExpanded and returns true as the action's
 * result. scope and kind are stored but never read.
 */
package unnamed;

/**
 * The accessibility action of a fully expanded sheet that has a partial anchor: brings the
 * sheet down to it.
 */
public final class FullAction implements ValueProvider {
    public final DragSheetState sheet;
    public final CoroutineScope scope;
    public final byte kind;

    public FullAction(DragSheetState sheet, CoroutineScope scope, byte kind) {
        this.sheet = sheet;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        this.sheet.controller.snapTo(SheetValue.PartiallyExpanded);
        return Boolean.TRUE;
    }
}
