/*
 * Acts on a tap in a fixed order: it starts the clearing, sets clearedState to true, then hides
 * the dialog. Nothing here sets clearedState back to false, and the tap returns Unit.
 */
package unnamed;

/**
 * The confirm button of the clear-history dialog: clears the chat history, marks it cleared and
 * closes the dialog. The owner only keys the remembered handler.
 */
public final class ClearConfirmAction implements ValueProvider {
    public final ContextHolder owner;
    public final MutableState clearedState;
    public final MutableState dialogVisible;
    public final byte kind;

    public ClearConfirmAction(ContextHolder owner, MutableState clearedState, MutableState dialogVisible, byte kind) {
        this.owner = owner;
        this.clearedState = clearedState;
        this.dialogVisible = dialogVisible;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // Tag 6 drops the history in memory and queues the deletion of its files.
        new AppTaskRunner((byte) 6).run();
        // Set only after the clearing task has been started.
        clearedState.setValue(Boolean.TRUE);
        dialogVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
