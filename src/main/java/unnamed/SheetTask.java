/*
 * Runs one snap of a sheet's controller as a suspending lambda of two parameters. kind, fixed at
 * construction, picks the target SheetValue. invoke makes a fresh copy through create and runs it
 * at once, and the body returns Unit without suspending.
 */
package unnamed;

/**
 * Coroutine bodies that move a modal bottom sheet to an anchor: kind 0 to its partly expanded
 * one, 1 hides it, 6 expands it fully. A sheet without that anchor stays where it is.
 */
public final class SheetTask extends SuspendLambda implements ComposableLambda {
    public final DragSheetState sheet;
    public final byte kind;

    public SheetTask(DragSheetState sheet, Continuation continuation, byte kind) {
        // Arity 2 matches the two arguments invoke takes, the scope and the continuation.
        super(2, continuation);
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // create builds a new task for each run, so one instance can be launched many times; the
        // scope argument is not kept.
        return ((SheetTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new SheetTask(sheet, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown before any snap happens.
        ComposerUtils.throwOnFailure(result);
        switch (kind) {
            case 0:
                sheet.controller.snapTo(SheetValue.PartiallyExpanded);
                return Unit.INSTANCE;
            case 1:
                sheet.controller.snapTo(SheetValue.Hidden);
                return Unit.INSTANCE;
            case 6:
                sheet.controller.snapTo(SheetValue.Expanded);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 and 6 throws instead of moving the sheet.
            default:
                throw new IllegalStateException("SheetTask has no kind " + kind);
        }
    }
}
