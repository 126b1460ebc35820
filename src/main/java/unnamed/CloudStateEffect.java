/*
 * Each launch goes through invoke, which calls create to copy this block with the new continuation
 * and runs invokeSuspend once. That run reads the states, writes at most the preference,
 * onboarded, roomId and page, and ends without suspending.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The main screen's effect keyed on whether the cloud account is restored and signed in: once it
 * is ready, a signed-in account finishes onboarding and leaves the sign-in page for the home page,
 * and a signed-out one leaves an open chat room for the home page, since rooms need the account.
 */
public final class CloudStateEffect extends SuspendBlock implements ComposableLambda {
    public final SharedPreferences preferences;
    public final MutableState cloudState;
    public final MutableState onboarded;
    public final MutableState roomId;
    public final MutableState page;
    public final byte kind;

    public CloudStateEffect(SharedPreferences preferences, MutableState cloudState, MutableState onboarded, MutableState roomId, MutableState page, Continuation completion,
            byte kind) {
        super(2, completion);
        this.preferences = preferences;
        this.cloudState = cloudState;
        this.onboarded = onboarded;
        this.roomId = roomId;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // scope is only passed on to create, which does not keep it.
        return ((CloudStateEffect) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new CloudStateEffect(preferences, cloudState, onboarded, roomId, page, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        // Until the state is ready nothing changes, so the page is not moved while the account is
        // still being restored.
        LoginUiState state = MainScreenKt.channelState(cloudState);
        if (!state.ready) {
            return Unit.INSTANCE;
        }
        if (state.signedIn) {
            if (!MainScreenKt.isOnboarded(onboarded)) {
                // The flag is written to preferences so it lasts across launches, and set on
                // onboarded so the screen reacts now.
                preferences.edit().putBoolean("onboarded", true).apply();
                onboarded.setValue(Boolean.TRUE);
            }
            // Only the LOGIN page is replaced; a signed-in user on any other page stays there.
            if ("LOGIN".equals(MainScreenKt.currentPage(page))) {
                page.setValue("HOME");
            }
        } else if ("ROOM".equals(MainScreenKt.currentPage(page))) {
            // A signed-out user on ROOM has roomId set to null as well as the page moved to HOME;
            // on any other page nothing changes.
            roomId.setValue(null);
            page.setValue("HOME");
        }
        return Unit.INSTANCE;
    }
}
