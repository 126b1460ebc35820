/*
 * A ValueProvider that, when asked for its value, moves a sheet straight to its expanded value.
 */
package unnamed;

/**
 * The accessibility action of a partially expanded sheet: brings the sheet to its fully
 * expanded anchor, when it has one.
 */
public final class PartialAction implements ValueProvider {
    public final DragSheetState sheet;
    public final CoroutineScope scope;
    public final DragSheetState target;
    public final byte kind;

    public PartialAction(DragSheetState sheet, CoroutineScope scope, DragSheetState target, byte kind) {
        this.sheet = sheet;
        this.scope = scope;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        // Snaps target's controller, not sheet's, to SheetValue.Expanded, and then always returns
        // TRUE.
        this.target.controller.snapTo(SheetValue.Expanded);
        return Boolean.TRUE;
    }
}
