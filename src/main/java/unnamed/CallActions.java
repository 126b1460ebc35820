/*
 * Carries out the call screen's user actions against the shared CommandSender: microphone
 * permission and mute, chat selection, push-to-talk, channel description requests, and dismissing
 * pokes or the error banner. State changes go through CommandSender.state, a MutableStateFlow of
 * UiState. Each change is a compare-and-set loop that copies the latest UiState with one field
 * replaced. The description request is encoded and sent over CommandSender.connection, and nothing
 * is sent while that is null.
 */
package unnamed;

import io.github.syratia.pocketts.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class CallActions implements CallActionHandler {
    /**
     * Single instance, built when the class loads; the call screen binds its action references to
     * it.
     */
    public static final CallActions INSTANCE;
    
    static {
        INSTANCE = new CallActions();
    }

    /**
     * While the microphone is not yet allowed, a tap either starts audio through
     * CommandSender.init or asks for the record permission; once allowed, it flips the muted flag
     * instead.
     */
    public final void toggleMicrophone() {
        final CommandSender sender = CommandSender.INSTANCE;
        if (!((UiState) CommandSender.state.getValue()).micAllowed) {
            final MainActivity instance = MainActivity.instance;
            if (instance != null) {
                // Zero is PackageManager.PERMISSION_GRANTED, so init runs straight away only when
                // the permission is already held.
                if (instance.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                    final MainActivity current = MainActivity.instance;
                    CommandSender.init(current, true);
                    return;
                }
                // Only the request is launched here; init is not called on this path.
                instance.recordAudioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
            }
            // Without a MainActivity instance the tap does nothing.
            return;
        }
        // Passes the opposite of the current flag, so two taps return to the starting state.
        CommandSender.setMuted(!((UiState) CommandSender.state.getValue()).inputMuted, true);
    }

    public final void setSelection(final MessageTarget chat) {
        final CommandSender sender = CommandSender.INSTANCE;
        // The target is stored even when null; a null target skips the unread update below.
        CommandSender.currentTarget = chat;
        if (chat != null) {
            final MutableStateFlow flow = CommandSender.state;
            Object current;
            UiState previous;
            // A compare-and-set loop retries until no concurrent update intervenes, so only
            // the unread set loses the opened chat; all other fields keep their values through the
            // mask.
            do {
                current = flow.getValue();
                previous = (UiState) current;
            } while (!flow.compareAndSet(current,
                    UiState.copy(previous, null, null, null, null, 0, 0, null, null, false, false, null, null, SetUtils.minus(previous.unread, chat), null,
                    null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null,
                    false, null, null, null, -8193, 63)));
        }
    }

    public final void getChannelDescription(final ChannelUpdate channel) {
        final CommandSender sender = CommandSender.INSTANCE;
        final Integer channelId = channel.id;
        // cid goes first and return_code is appended after it, so the command is
        // channelgetdescription with cid set to the channel id and return_code set to
        // quiet-description.
        final Collection params = ChannelUtils.listOf(new Pair("cid", channelId));
        final ServerClient client = CommandSender.connection;
        // With no connection the request is dropped without any error.
        if (client != null) {
            final Map registry = CommandCodec.defaults;
            final PathBuilder args = new PathBuilder((byte) 3);
            final ArrayList items = args.values;
            args.addSpread(params.toArray(new Pair[0]));
            items.add(new Pair("return_code", "quiet-description"));
            client.sendCommandAsync(CommandCodec.encode("channelgetdescription", (Pair[]) items.toArray(new Pair[items.size()])));
        }
    }

    /** Holding the push-to-talk button down or letting it go. */
    public final void setPtt(final boolean held) {
        CommandSender.setPttHeld(held);
    }

    /** Drops the poke with that id from the shown pokes; the other pokes keep their order. */
    public final void dismissPoke(final long id) {
        final MutableStateFlow flow = CommandSender.state;
        Object current;
        UiState previous;
        ArrayList pokes;
        // The filtered list is rebuilt inside each attempt, so a poke added concurrently survives
        // a retry. Every poke with a matching id is dropped, and an unknown id just writes a copy
        // with the same content.
        do {
            current = flow.getValue();
            previous = (UiState) current;
            pokes = new ArrayList();
            for (final Object poke : previous.pokes) {
                if (((Poke) poke).id != id) {
                    pokes.add(poke);
                }
            }
        } while (!flow.compareAndSet(current,
                UiState.copy(previous, null, null, null, null, 0, 0, null, null, false, false, null, null, null, pokes,
                null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null,
                false, null, null, null, -16385, 63)));
    }

    /** Clears the error banner. */
    public final void dismissError() {
        final MutableStateFlow flow = CommandSender.state;
        Object current;
        do {
            // Every value argument is a placeholder; only the mask, -3 here, differs from the
            // other copy calls, so it alone selects what changes.
            current = flow.getValue();
        } while (!flow.compareAndSet(current,
                UiState.copy((UiState) current, null, null, null, null, 0, 0, null, null, false, false, null, null, null, null,
                null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null,
                false, null, null, null, -3, 63)));
    }
}
