/*
 * Tests saving the channel dialog for channel 7. save() builds the ChannelActions callback over
 * the dialog state, runs it through OpcodeAction, and then sentCommand() opens the one packet the
 * client queued and returns its command text. One test checks that text and that the dialog
 * closes. The other feeds back a permission error carrying the save's return code and checks the
 * error text that is shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.shengqiao.ts.debug.R;
import io.github.syratia.pocketts.MainActivity;

/**
 * Saving the channel dialog for an existing channel hands the connection a channeledit command
 * with only the changed fields, escaped, as the packet the client seals for the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelEditCommandTest {
    @After
    public void tearDown() {
        // Clears the app-wide connection that save() sets, so later tests do not find this client.
        AppState.connection = null;
    }

    private final ServerClient client = new ServerClient(new ValueMapper((byte) 1));
    private final ChannelUpdate lobby = new ChannelUpdate(7, 0, 0, "Lobby", "", false, false, 4, 6, 0, -1, true, false, 0L, "", "", 0);
    /**
     * The dialog starts out holding channel 7, named Lobby, the channel being edited.
     */
    private final MutableState dialog = StateFactoryKt.mutableStateOf(lobby);

    /** Presses the channel dialog's Save button (ChannelForm kind 1) with a new name and a limit typed in. */
    private String save() throws Exception {
        client.state = ConnectionState.CONNECTED;
        AppState.connection = client;
        // The new name contains a | and spaces, one of them trailing, to exercise escaping and
        // trimming.
        MutableState settings = StateFactoryKt.mutableStateOf(new ChannelSettings("Team|room one ", "", ChannelType.PERMANENT, false, "", 4, 6, 0, 0, 0));
        ActionCallback2 onSave = new ChannelActions(lobby, null, (UiState) AppState.state.getValue(), dialog);
        // The limit 12 is typed as a separate text state; getValue() runs the save.
        new OpcodeAction(onSave, settings, StateFactoryKt.mutableStateOf("12"), (byte) 6).getValue();
        // Submitting and awaiting an empty task on the client's executor lets the work already
        // queued there finish before the packet is read.
        client.executor.submit(new Runnable() { public void run() { } }).get();
        return sentCommand(client);
    }

    @Test
    public void savingAnEditedChannelSendsChanneledit() throws Exception {
        String command = save();
        // Only the changed fields appear. Team|room one becomes Team\proom\sone, with | escaped as
        // \p, spaces as \s and the trailing space dropped, and the limit 12 turns the unlimited
        // flag off. The return code uses the counter's value after the save.
        assertEquals("channeledit cid=7 channel_name=Team\\proom\\sone channel_flag_maxclients_unlimited=0 channel_maxclients=12 return_code=admin-"
                + AppState.adminRequestCounter.get(), command);
        // A sent edit closes the dialog by clearing its state.
        assertEquals(null, dialog.getValue());
    }

    @Test
    public void aRefusedEditShowsTheNoPermissionText() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        String command = save();
        // The return code is everything after the command's last =, admin- and a counter value,
        // which ties the error reply to this save.
        String returnCode = command.substring(command.lastIndexOf('=') + 1);
        client.handlePacket(0, ("error id=2568 msg=insufficient\\sclient\\spermissions failed_permid=86 return_code=" + returnCode).getBytes(StandardCharsets.UTF_8));
        assertEquals(activity.getString(R.string.channel_no_permission_edit, "Lobby"), ((UiState) AppState.state.getValue()).error);
    }

    /** The one command packet the client sealed for the server, opened with its keys. */
    static String sentCommand(ServerClient client) {
        // Exactly one sealed packet must be pending, so a stray send or a missing send fails here.
        assertEquals(1, client.pendingPackets.size());
        byte[] packet = ((SentPacket) client.pendingPackets.values().iterator().next()).data;
        byte[] nonce = Crypto.aesCmacWithPrefix(Crypto.pathPart1Bytes, Crypto.pathPart2Bytes, 0);
        // The bytes from index 13 on are the encrypted command; AES-CTR applied again with the
        // same key and nonce turns them back into text.
        return new String(Crypto.aesCtrEncrypt(Crypto.pathPart1Bytes, nonce, Arrays.copyOfRange(packet, 13, packet.length)), StandardCharsets.UTF_8);
    }
}
