/*
 * Callback that sends one of two server commands about a single client, chosen by kind. Kind 0
 * sends a trimmed message as "clientpoke", and any other kind sends "clientmove" with a target
 * channel id. Both paths then reset the pending state to null.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public final class ClientAction implements ActionCallback2 {

    public final byte kind;
    public final ClientInfo clientInfo;
    public final MutableState pending;

    public ClientAction(final ClientInfo clientInfo, final MutableState mutableState, byte kind) {
        this.kind = kind;
        this.clientInfo = clientInfo;
        this.pending = mutableState;
    }

    @Override
    public final Object invoke(final Object uid) {
        switch (this.kind) {
            case 0:
                String msg = (String) uid;
                // Throws NullPointerException when the argument is null.
                msg.getClass();
                ServerClient client = AppState.connection;
                // With no connection nothing is sent, but pending is still cleared below.
                if (client != null) {
                    Map map = CommandCodec.defaults;
                    // The message is trimmed first and then cut to at most 100 characters.
                    Pair[] pairs = {
                            new Pair("clid", this.clientInfo.id),
                            new Pair("msg", StringUtils.take(100, StringUtils.trim(msg).toString()))
                    };
                    client.sendCommandAsync(CommandCodec.encode("clientpoke", pairs));
                }
                this.pending.setValue(null);
                return Unit.INSTANCE;
            default:
                int targetChannel = (Integer) uid;
                AppState appState = AppState.instance;
                Pair clid = new Pair("clid", this.clientInfo.id);
                Pair cid = new Pair("cid", (Integer) uid);
                // A saved password for the target channel is hashed with Crypto.base64Sha1; an
                // empty hash is sent as null, the same as when no password is saved.
                String password = AppState.loadChannelPassword(targetChannel);
                if (password != null){
                    password = Crypto.base64Sha1(password);
                    if (password.length() == 0)
                        password = null;
                }
                Pair cpw = new Pair("cpw", password);
                // Despite the local name, this holds the client's nickname, and that is what goes
                // to sendAdminCommand.
                String channel = this.clientInfo.nickname;
                Pair[] pairs = {clid, cid, cpw};
                pairs = Arrays.copyOf(pairs, 3);
                AppState.sendAdminCommand(PermissionAction.MOVE, channel, "clientmove", pairs);
                this.pending.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
