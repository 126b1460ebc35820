/*
 * Coroutine effect that writes one info line to the Android log naming the page now shown. It
 * holds the page state and reads it through MainScreenKt.currentPage when it runs. invoke makes a
 * fresh copy through create, and the copy runs once and finishes without suspending.
 */
package unnamed;

import android.util.Log;

/**
 * The main screen's effect keyed on the page and the tab (kind 2, the only one): it writes the
 * page now shown to the log, so a report of a problem shows where the user was.
 */
public final class SessionEffect extends SuspendBlock implements ComposableLambda {
    /**
     * The main screen's page state, read when the effect runs rather than when it was made.
     */
    public final MutableState page;
    public final byte kind;

    public SessionEffect(MutableState page, Continuation completion, byte kind) {
        super(2, completion);
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each launch runs its own copy; the scope argument is not kept.
        return ((SessionEffect) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new SessionEffect(page, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        int logLevel = AppConstants.logLevel;
        // Logged at info level, so it appears alongside other info output of the app.
        Log.i("PocketTS", "Page: " + MainScreenKt.currentPage(page));
        return Unit.INSTANCE;
    }
}
