/*
 * A two-argument suspend block: invoke builds a fresh copy bound to the given continuation and
 * runs its body once. The body scrolls listState to its end when chatInfo has messages and
 * otherwise does nothing; it never suspends, so a run always ends by returning Unit.
 */
package unnamed;

/**
 * Scrolls a chat's list to its newest message when one arrives (the effect is keyed on the last
 * message id) and keeps it there while more come, until the user scrolls back up. kind is the body
 * (10, the only one).
 */
public final class ScrollToMessageEffect extends SuspendLambda implements ComposableLambda {
    public final AccountInfo chatInfo;
    public final ListState listState;
    public final byte kind;

    public ScrollToMessageEffect(AccountInfo chatInfo, ListState listState, Continuation continuation, byte kind) {
        // Arity 2: the scope and the continuation.
        super(2, continuation);
        this.chatInfo = chatInfo;
        this.listState = listState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope argument is not kept by create; only the captured fields and the continuation
        // reach the new instance.
        return ((ScrollToMessageEffect) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new ScrollToMessageEffect(chatInfo, listState, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows first if result carries a failure, before any scrolling is done.
        ComposerUtils.throwOnFailure(result);
        // An empty message list is skipped, as it has no end to scroll to.
        if (!chatInfo.messages.isEmpty()) {
            listState.scrollToEnd();
        }
        return Unit.INSTANCE;
    }
}
