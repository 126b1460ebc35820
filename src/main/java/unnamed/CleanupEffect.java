/*
 * A suspend block run as a composition effect. Each run is a fresh copy made by create, which
 * reads the current login state from cloudState and cancels the cloud sync's work when the
 * condition holds. It does nothing else and always completes with Unit.
 */
package unnamed;

/**
 * The main screen's effect keyed on whether a chat sync runs (kind 17, the only one): once none
 * runs and no account is signed in any more, the cloud sync's remaining tasks are cancelled.
 */
public final class CleanupEffect extends SuspendBlock implements ComposableLambda {
    public final CloudSyncManager cloudSync;
    public final MutableState cloudState;
    public final byte kind;

    public CleanupEffect(CloudSyncManager cloudSync, MutableState cloudState, Continuation completion, byte kind) {
        super(2, completion);
        this.cloudSync = cloudSync;
        this.cloudState = cloudState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // create makes a fresh copy for each run, so the instance held by the composition is never
        // resumed itself.
        return ((CleanupEffect) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new CleanupEffect(cloudSync, cloudState, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows when the result carries a failure, before any state is read.
        ComposerUtils.throwOnFailure(result);
        LoginUiState state = MainScreenKt.channelState(cloudState);
        // All three conditions must hold: the state is ready, no refresh is pending and no one is
        // signed in. While a refresh is pending nothing is cancelled.
        if (state.ready && !state.refreshPending && !state.signedIn) {
            cloudSync.cancelAll();
        }
        return Unit.INSTANCE;
    }
}
