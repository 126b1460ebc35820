/*
 * Runs one of several actions chosen by kind. As a ValueProvider it opens a voice connection from
 * a Context; as an ActionCallback2 it changes the signed-in profile's picture through a
 * CloudClient built from the CloudSyncManager target. target and argument have no fixed type, so
 * each kind depends on the caller passing the matching types, and a mismatch throws
 * ClassCastException when the action runs.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Account-picture step run with the signed-in profile (the kind-1 callback of
 * ChatActionContinuation): kind 0 removes the picture, kind 2 uploads the picture at the Uri
 * argument, read and re-encoded as PNG of at most 320. As a ValueProvider, kind 1 connects to the
 * Contact argument from the Context target, kind 3 to the server of the ServerLink argument, under
 * its nickname, with its password and channel (both run through AppState.runWhenIdle).
 */
public final class ServerAction implements ActionCallback2, ValueProvider {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public ServerAction(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    /**
     * With no argument, argument is null; only kind 0 of invoke never reads it.
     */
    public ServerAction(Object target, byte kind) {
        this(target, null, kind);
    }

    @Override
    public final Object getValue() {
        // Only kind 3 takes the ServerLink path; every other kind reads argument as a Contact.
        if (this.kind == 3) {
            ServerLink link = (ServerLink) this.argument;
            // 0x90 leaves the port and the privilege key out.
            MainScreenKt.connectToServer((Context) this.target, link.address, link.nickname, link.password, null, link.channel, link.channelPassword, null, 0x90);
            return Unit.INSTANCE;
        }
        MainScreenKt.connectTo((Context) this.target, (Contact) this.argument);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg) {
        ProfileInfo profile = (ProfileInfo) arg;
        CloudSyncManager manager = (CloudSyncManager) this.target;
        // A new CloudClient is built from the manager's settings on every call, so nothing carries
        // over between calls.
        CloudClient client = new CloudClient(manager.settings, (byte) 0);
        // Kind 0 removes the picture; every other kind reads argument as a Uri and uploads it.
        if (this.kind == 0) {
            client.removeAvatar(profile);
        } else {
            client.uploadAvatar(profile, PictureCache.readAvatar(manager.context, (Uri) this.argument));
        }
        return Unit.INSTANCE;
    }
}
