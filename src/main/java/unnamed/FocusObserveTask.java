/*
 * Coroutine that turns a stream of interactions into a focused flag; it is both the launched
 * lambda and the stream's collector.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects the interactions of a source and keeps focused true while a focus it saw has not been
 * taken back by its unfocus.
 */
public final class FocusObserveTask extends SuspendLambda implements ComposableLambda, FlowCollector {
    public final TransitionState source;
    public final MutableState focused;
    /**
     * Focus interactions not yet matched by an unfocus; the flag is true exactly while this list
     * is not empty.
     */
    public final ArrayList focuses = new ArrayList();
    public int label;

    public FocusObserveTask(TransitionState source, MutableState focused, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.focused = focused;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((FocusObserveTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new FocusObserveTask(source, focused, continuation);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Interactions of other types are skipped and leave the flag as it is.
        if (value instanceof FocusInteraction) {
            FocusInteraction interaction = (FocusInteraction) value;
            if (interaction.focus == null) {
                focuses.add(interaction);
            } else {
                // Removal is by identity, so an unfocus whose focus was never seen removes
                // nothing. Example: focus A, focus B, then unfocus A leaves [B] and true; unfocus
                // B then leaves [] and false.
                focuses.remove(interaction.focus);
            }
            focused.setValue(!focuses.isEmpty());
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ComposerUtils.throwOnFailure(result);
                label = 1;
                if (source.getInteractions().collect(this, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return Unit.INSTANCE;
            // Resumed after collection suspended: the stream has ended, so only a failure remains
            // to be rethrown.
            case 1:
                ComposerUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
