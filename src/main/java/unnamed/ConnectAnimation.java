/*
 * A callback that holds the main screen's state holders and passes the chosen server, cast to
 * Contact, to MainScreenKt.handleConnectRequest, then returns Unit. The kind byte decides whether
 * the connect form's target is cleared first. Clearing happens before the handler runs, so for
 * kind 1 the handler receives a connectTarget that is already null.
 */
package unnamed;

import android.content.Context;

/**
 * Connects to the server it is given, as MainScreenKt.handleConnectRequest decides: kind 0 a
 * server tapped in the servers tab, kind 1 the server the connect form was filled in for, after
 * which the form's target is cleared.
 */
public final class ConnectAnimation implements ActionCallback2, LambdaBase {
    public final Pair identity;
    public final Context context;
    public final MutableState connectTarget;
    public final MutableState page;
    public final MutableState connection;
    public final MutableState switchTarget;
    public final byte kind;

    public ConnectAnimation(Pair identity, Context context, MutableState connectTarget, MutableState page, MutableState connection, MutableState switchTarget, byte kind) {
        this.identity = identity;
        this.context = context;
        this.connectTarget = connectTarget;
        this.page = page;
        this.connection = connection;
        this.switchTarget = switchTarget;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object server) {
        // Any kind other than 1, including 0, leaves connectTarget as it is.
        if (kind == 1) {
            connectTarget.setValue(null);
        }
        // Passing invoke anything other than a Contact throws a ClassCastException here.
        MainScreenKt.handleConnectRequest(identity, context, connectTarget, page, connection, switchTarget, (Contact) server);
        return Unit.INSTANCE;
    }
}
