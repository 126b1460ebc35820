/*
 * Handles a submit from the address form. Input that AnimationUtils.isLink accepts is parsed into
 * a ServerLink and published to MainScreenKt.activeSession. Any other input is treated as a plain
 * address: the password is stored in the secure settings, the server is optionally appended to the
 * saved list, and the resulting Contact goes to onSelected if one is set, otherwise it is
 * connected now when idle or queued until idle.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.shengqiao.ts.debug.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 地址页提交：分享链接则解析后交给当前会话；否则保存密码（可选保存服务器）并连接。
public final class AddressSubmitAction implements SubmitFunction {
    public final Context context;
    public final IdentityStore settings;
    public final List servers;
    public final ActionCallback2 onSelected;
    public final UiState state;

    public AddressSubmitAction(Context context, IdentityStore settings, List servers, ActionCallback2 onSelected, UiState state) {
        this.context = context;
        this.settings = settings;
        this.servers = servers;
        this.onSelected = onSelected;
        this.state = state;
    }

    @Override
    public final Object k(Object t, Object r, Object u, Object i, Object o) {
        String address = (String) t;
        String name = (String) r;
        String password = (String) u;
        boolean rememberPassword = (Boolean) i;
        boolean saveServer = (Boolean) o;
        List prefixes = ServerLink.prefixes;
        boolean isLink = AnimationUtils.isLink(address);
        Context context = this.context;
        Unit unit = Unit.INSTANCE;
        if (isLink) {
            ServerLink link = AnimationUtils.parseLink(address);
            if (link == null) {
                // An unparsable link shows a long toast (duration 1) and stops without touching
                // the session.
                Toast.makeText(context, R.string.not_an_address, 1).show();
                return unit;
            }
            MutableState session = MainScreenKt.activeSession;
            // A blank nickname in the link falls back to the typed name, e.g. a link nickname of "
            // " with name "guest" connects as "guest".
            String nickname = StringUtils.isBlank(link.nickname) ? name : link.nickname;
            session.setValue(new ServerLink(link.address, nickname, link.password, link.channel, link.channelPassword, link.identity));
            return unit;
        }
        String empty = "";
        // This runs even when saveServer is false, so unticking rememberPassword overwrites any
        // earlier stored password with "".
        String savedPassword = rememberPassword ? password : "";
        SharedPreferences.Editor editor = this.settings.secureSettings.edit();
        RegexUtil.writeEncrypted(editor, "serverPassword", "settings/serverPassword", savedPassword).apply();
        if (saveServer) {
            List servers = this.servers;
            boolean saved = false;
            if (!servers.isEmpty()) {
                Iterator iterator = servers.iterator();
                while (iterator.hasNext()) {
                    Contact contact = (Contact) iterator.next();
                    // A server counts as already saved only when both the address (via
                    // sameAddress) and the name match, so the same address under a new name is
                    // appended again.
                    if (ResultCallback.sameAddress(contact.address, address) && EqualsUtil.areEqual(contact.name, name)) {
                        saved = true;
                        break;
                    }
                }
            }
            if (!saved) {
                MainScreenKt.saveServers(context, new ArrayList(Lists.plus(servers, new Contact(address, null, name, rememberPassword ? password : empty, 50))));
            }
        }
        // Unlike the saved copy, this Contact always carries the typed password, so the connection
        // uses it even when it is not remembered.
        Contact target = new Contact(address, null, name, password, 50);
        ActionCallback2 onSelected = this.onSelected;
        if (onSelected != null) {
            onSelected.invoke(target);
            return unit;
        }
        if (this.state.phase == ConnectionStatus.IDLE) {
            MainScreenKt.connectTo(context, target);
            return unit;
        }
        AppState appState = AppState.instance;
        AppState.runWhenIdle(new ServerAction(context, target, (byte) 1));
        return unit;
    }
}
