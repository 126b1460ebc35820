package unnamed;

import io.github.syratia.pocketts.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class CallActions implements CallActionHandler {
    public static final CallActions INSTANCE;
    
    static {
        INSTANCE = new CallActions();
    }

    public final void toggleMicrophone() {
        final CommandSender sender = CommandSender.INSTANCE;
        // While voice is off, this starts voice if audio recording is allowed, or otherwise asks
        // for the permission. While voice is on, it toggles mute.
        if (!((ChannelResolver) CommandSender.state.getValue()).voiceActive) {
            final MainActivity instance = MainActivity.instance;
            if (instance != null) {
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (instance.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                    final MainActivity current = MainActivity.instance;
                    CommandSender.startVoice(current, true);
                    return;
                }
                instance.fileChooserLauncher.launch("android.permission.RECORD_AUDIO");
            }
            return;
        }
        CommandSender.setMuted(!((ChannelResolver) CommandSender.stateFlow.getValue()).muted, true);
    }

    public final void setSelection(final ChatKey chat) {
        final CommandSender sender = CommandSender.INSTANCE;
        CommandSender.selectedChat = chat;
        if (chat != null) {
            final MutableFlow flow = CommandSender.stateFlow;
            Object current;
            ChannelResolver previous;
            // A compare-and-set loop retries until no concurrent update intervenes, so only
            // openChats gets the chat appended; all other fields keep their values through the
            // mask.
            do {
                current = flow.getValue();
                previous = (ChannelResolver) current;
            } while (!flow.compareAndSet(current,
                    ChannelResolver.copy(previous, null, null, null, null, 0, 0, null, null, false, false, null, null, ListOps.append(previous.openChats, chat), null,
                    null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null,
                    false, null, null, null, -8193, 63)));
        }
    }

    public final void getChannelDescription(final ChannelUpdate channel) {
        final CommandSender sender = CommandSender.INSTANCE;
        final Integer channelId = channel.id;
        final Collection params = ChannelUtils.listOf(new Pair("cid", channelId));
        final ServerClient client = CommandSender.connection;
        // Nothing is sent while there is no client connection.
        if (client != null) {
            final Map registry = CommandCodec.defaults;
            final ArgList args = new ArgList((byte) 3);
            final ArrayList items = args.items;
            args.addSpread(params.toArray(new Pair[0]));
            // The quiet return code is appended after the channel id parameter.
            items.add(new Pair("return_code", "quiet-description"));
            client.sendCommandAsync(CommandCodec.encode("channelgetdescription", (Pair[]) items.toArray(new Pair[items.size()])));
        }
    }
}
