package unnamed;

public final class ActionHandler implements ActionCallback2 {
    public final boolean expanded;

    public final ExpandState expandState;
    public final String expandLabel;
    public final String partialLabel;
    public final String fullLabel;

    public final ValueProvider onClick;
    public final CoroutineScope scope;

    public ActionHandler(boolean expanded, ExpandState expandState, String expandLabel, String partialLabel, String fullLabel, ValueProvider onClick, CoroutineScope scope) {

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
        ExpandState expandState = this.expandState;
        SheetModel model = expandState.model;

        Callback callback = (Callback) obj;
        if (this.expanded) {
            ClickAction clickAction = new ClickAction(this.onClick, (byte) 1);
            ColorSlot[] prebuiltSlots = DefaultsHolder.defaults;

            callback.add(ActionSlots.expand,
                    new SlotEntry(expandLabel, clickAction));


            SheetState sheetState = (SheetState) model.state.getValue();

            CoroutineScope coroutineScope = this.scope;

            if (sheetState == SheetState.PartiallyExpanded) {
                PartialAction partialAction = new PartialAction(expandState, coroutineScope, expandState, (byte) 13);

                callback.add(ActionSlots.partial,
                        new SlotEntry(partialLabel, partialAction));

            } else if (model.layout().entries.containsKey(SheetState.PartiallyExpanded)) {
                FullAction fullAction = new FullAction(expandState, coroutineScope, (byte) 12);

                callback.add(ActionSlots.full,
                        new SlotEntry(fullLabel, fullAction));
            }
        }
        return Unit.INSTANCE;
    }
}
