/*
 * Coroutine block for the main screen's auto-connect effect. Each invoke builds a fresh copy
 * holding the same states and runs it. The run reads the onboarding, cloud channel, connection and
 * page states. If they allow it, it passes the first default contact from ContextInfoCollector to
 * MainScreenKt.handleConnectRequest, guarded by the static attempted flag.
 */
package unnamed;

import android.content.Context;

/**
 * The main screen's effect keyed on onboarding, cloud readiness and the connection status: the
 * first time an onboarded user is on the home page with no connection, the saved default server
 * is connected to, as a tap on it would. It runs once per process, so a later disconnect stays.
 */
public final class AutoConnectEffect extends SuspendBlock implements ComposableLambda {
    /** Whether the default server was already tried in this process. */
    public static boolean attempted;

    public final MutableState connection;
    public final MutableState onboarded;
    public final MutableState page;
    public final MutableState cloudState;
    public final Pair identity;
    public final Context context;
    public final MutableState connectTarget;
    public final MutableState switchTarget;

    public AutoConnectEffect(MutableState connection, MutableState onboarded, MutableState page, MutableState cloudState, Pair identity, Context context,
            MutableState connectTarget, MutableState switchTarget, Continuation completion) {
        super(2, completion);
        this.connection = connection;
        this.onboarded = onboarded;
        this.page = page;
        this.cloudState = cloudState;
        this.identity = identity;
        this.context = context;
        this.connectTarget = connectTarget;
        this.switchTarget = switchTarget;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invocation runs a fresh instance made by create, so instances share no per-run
        // state.
        return ((AutoConnectEffect) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Copies every captured state into the new instance. The value argument is not used.
        return new AutoConnectEffect(connection, onboarded, page, cloudState, identity, context, connectTarget, switchTarget, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        // Skips the run if already attempted, not onboarded, cloud channel not ready, connection
        // not IDLE, or current page not "HOME". Any of these leaves attempted false, so a later
        // run can still connect.
        if (attempted || !MainScreenKt.isOnboarded(onboarded) || !MainScreenKt.channelState(cloudState).ready
                || MainScreenKt.uiState(connection).phase != ConnectionStatus.IDLE || !"HOME".equals(MainScreenKt.currentPage(page))) {
            return Unit.INSTANCE;
        }
        // Set before the search, so the attempt counts even when no contact is marked default.
        attempted = true;
        for (Object server : ContextInfoCollector.collectInfo(context)) {
            Contact contact = (Contact) server;
            // Only the first default contact is connected to; the break stops the loop.
            if (contact.isDefault) {
                MainScreenKt.handleConnectRequest(identity, context, connectTarget, page, connection, switchTarget, contact);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
