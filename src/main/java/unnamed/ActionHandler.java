/*
 * Sets semantics actions on the receiver passed to invoke. When expanded is true it adds an expand
 * slot that wraps onClick, then adds at most one more slot, chosen from the sheet controller's
 * current value and anchors. The partial and full actions capture the sheet state and coroutine
 * scope so they can run later, and invoke returns Unit.
 */
package unnamed;

public final class ActionHandler implements ActionCallback2 {
    public final boolean expanded;

    public final DragSheetState expandState;
    public final String expandLabel;
    public final String partialLabel;
    public final String fullLabel;

    public final ValueProvider onClick;
    public final CoroutineScope scope;

    public ActionHandler(boolean expanded, DragSheetState expandState, String expandLabel, String partialLabel, String fullLabel, ValueProvider onClick, CoroutineScope scope) {

        this.expanded = expanded;

        this.expandState = expandState;
        this.expandLabel = expandLabel;
        this.partialLabel = partialLabel;
        this.fullLabel = fullLabel;

        this.onClick = onClick;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        DragSheetState expandState = this.expandState;
        b5 model = expandState.controller;

        SemanticsReceiver callback = (SemanticsReceiver) obj;
        // When expanded is false no slot is set at all, not even the expand one.
        if (this.expanded) {
            ClickAction clickAction = new ClickAction(this.onClick, (byte) 1);

            callback.set(ActionSlots.expand,
                    new SlotEntry(expandLabel, clickAction));


            SheetValue sheetState = (SheetValue) model.currentValue;

            CoroutineScope coroutineScope = this.scope;

            // A current value of PartiallyExpanded selects the partial slot. Otherwise the full
            // slot is added only if PartiallyExpanded is among the anchors, so a sheet without
            // that anchor gets only the expand slot.
            if (sheetState == SheetValue.PartiallyExpanded) {
                PartialAction partialAction = new PartialAction(expandState, coroutineScope, expandState, (byte) 13);

                callback.set(ActionSlots.partial,
                        new SlotEntry(partialLabel, partialAction));

            } else if (model.anchors.anchors.containsKey(SheetValue.PartiallyExpanded)) {
                FullAction fullAction = new FullAction(expandState, coroutineScope, (byte) 12);

                callback.set(ActionSlots.full,
                        new SlotEntry(fullLabel, fullAction));
            }
        }
        return Unit.INSTANCE;
    }
}
