/*
 * Coroutine body that polls the anchor view's window location. Each run builds a fresh instance
 * through create, then loops between polling and delaying.
 */
package unnamed;

/**
 * While a popup is in the composition (kind 3), checks about once a frame whether the view it is
 * anchored in moved in its window, and moves the popup's window with it.
 */
public final class PopupSizeEffect extends SuspendLambda implements ComposableLambda {
    public final PopupWindowView popup;
    public final byte kind;

    public PopupSizeEffect(PopupWindowView popup, Continuation continuation, byte kind) {
        super(2, continuation);
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores the scope value and copies popup and kind into a new instance bound to
        // completion.
        return ((PopupSizeEffect) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new PopupSizeEffect(popup, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        while (true) {
            popup.pollForLocationOnScreenChange();
            // There is a 16 ms pause between polls. The loop has no exit of its own and stops only
            // when the coroutine is no longer resumed.
            if (CoroutineHelpers.delay(16L, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
