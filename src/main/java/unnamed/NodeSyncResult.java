/*
 * The accept callback for a server link. It picks the nickname, clears the active session, records
 * onboarding in preferences and in state, and switches the page. It then queues the connection
 * through AppState.runWhenIdle with a copy of the link that carries the chosen name.
 */
package unnamed;

import android.content.Context;

/**
 * The accept action of the dialog for an opened server link: the link is consumed, onboarding
 * counts as done, and the voice page opens while its server is connected to under the nickname
 * given (the guest name when it is blank), with the link's password and channel, once a
 * connection to another server has ended.
 */
public final class NodeSyncResult implements ActionCallback2 {
    public final MutableState onboarded;
    public final MutableState page;
    public final Context context;
    public final ServerLink session;
    public final String guestName;

    public NodeSyncResult(MutableState onboarded, MutableState page, Context context, ServerLink session, String guestName) {
        this.onboarded = onboarded;
        this.page = page;
        this.context = context;
        this.session = session;
        this.guestName = guestName;
    }

    @Override
    public Object invoke(Object nickname) {
        // A nickname that is not a String, or is blank, falls back to guestName; for example, "  "
        // gives the guest name.
        String name = nickname instanceof String && !StringUtils.isBlank((String) nickname) ? (String) nickname : guestName;
        MainScreenKt.activeSession.setValue(null);
        // apply writes the flag asynchronously, and the onboarded state is set right after without
        // waiting for that write.
        context.getSharedPreferences("hub", 0).edit().putBoolean("onboarded", true).apply();
        onboarded.setValue(Boolean.TRUE);
        page.setValue("VOICE");
        // A connection to another server ends first, as the other switches do.
        AppState.runWhenIdle(new ServerAction(context, new ServerLink(session.address, name, session.password, session.channel, session.channelPassword, session.identity),
                (byte) 3));
        return Unit.INSTANCE;
    }
}
