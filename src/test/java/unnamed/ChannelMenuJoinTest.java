/*
 * Each test starts the main activity, installs a client marked connected as the app's connection,
 * and draws a two-channel list over the app's state with the admin tools on. It then touches
 * entries in the newest dialog, one after another, and reads back the single command the client
 * sealed. The client is never connected to a socket, so sentCommand reads the packet from the
 * client itself. The expected return_code is read from AppState.adminRequestCounter after the
 * touches, so it matches only the counter value the last request used.
 */
package unnamed;

import static io.github.syratia.pocketts.ScreenTexts.touch;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.shengqiao.ts.debug.R;
import io.github.syratia.pocketts.MainActivity;

/**
 * Tapping another channel in the call screen's channel list opens its menu: Join moves the own
 * client there with clientmove, and with the admin tools Delete, once confirmed, sends
 * channeldelete, each as the packet the client seals for the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChannelMenuJoinTest {
    /**
     * JUnit 4 builds a new instance for each test method, so each test has its own client and its
     * own sent packets.
     */
    private final ServerClient client = new ServerClient(new ValueMapper((byte) 1));
    private MainActivity activity;

    @After
    public void tearDown() {
        // AppState.connection is static and outlives the test, so it is cleared to keep this
        // client from later tests.
        AppState.connection = null;
    }

    @Test
    public void joinFromTheChannelMenuMovesTheOwnClient() throws Exception {
        // The own client (id 3) is in Lobby (7), so Other (8) is the other channel whose menu this
        // opens.
        touch(showList(), "Other");
        touch(latestDialog(), activity.getString(R.string.channel_join));
        // clid=3 is the own client from showList and cid=8 is Other.
        assertEquals("clientmove clid=3 cid=8 return_code=admin-" + AppState.adminRequestCounter.get(), sentCommand());
    }

    @Test
    public void deleteFromTheChannelMenuAfterTheConfirmSendsChanneldelete() throws Exception {
        touch(showList(), "Other");
        // The first Delete, in the channel menu, opens a confirm dialog.
        touch(latestDialog(), activity.getString(R.string.delete));
        // The second Delete is in the confirm dialog, which is now the latest dialog.
        touch(latestDialog(), activity.getString(R.string.delete));
        assertEquals("channeldelete cid=8 force=1 return_code=admin-" + AppState.adminRequestCounter.get(), sentCommand());
    }

    /** The call screen's channel list with the admin tools on. */
    private ComposeView showList() {
        // setup() runs the activity to resumed, and idling the main looper drains posted work so
        // the content view exists before showList replaces its content.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The state is set by hand because connect() is never called.
        client.state = ConnectionState.CONNECTED;
        AppState.connection = client;
        return showList(activity, withAdminTools((UiState) AppState.state.getValue()));
    }

    /** The app's state with the admin tools on. */
    static UiState withAdminTools(UiState base) {
        VoiceSettings v = base.voice;
        // Every voice setting is copied unchanged except the second-to-last argument, which is set
        // to true; per the doc comment, that is the admin tools switch.
        VoiceSettings admin = new VoiceSettings(v.activation, v.vadThreshold, v.vadTailMs, v.voiceVolumeDb, v.micVolume, v.noiseSuppression, v.echoCancellation,
                v.autoGainControl, v.floatingPtt, v.volumeKeysPtt, v.headsetPtt, v.muteOnCalls, v.joinSpacers, v.keepScreenOn, v.checkUpdates, v.turnUrl, v.turnUser,
                v.turnPassword, v.relayOnly, v.cameraRotateLock, v.cameraSound, v.screenSound, v.overlayPtt, v.uiSounds, v.uiSoundVolume, true, v.controlsAtBottom);
        // phase, chat, private tabs, pokes, volumes and the admin voice settings carry over, and
        // the other arguments are reset to null, empty, false or zero.
        return new UiState(base.phase, null, "", false, false, base.chat, base.privateTabs, base.pokes, base.volumes, admin, true, 0, false, "", 0, 0, 0);
    }

    /** Composes the channel list over base: Lobby with the own client (id 3) in it, and Other (id 8). */
    static ComposeView showList(MainActivity activity, UiState base) {
        ChannelUpdate lobby = new ChannelUpdate(7, 0, 0, "Lobby", "", false, false, 4, 6, 0, -1, true, false, 0L, "", "", 0);
        // Other differs from Lobby only in its id, its name and its third argument (7 instead of
        // 0).
        ChannelUpdate other = new ChannelUpdate(8, 0, 7, "Other", "", false, false, 4, 6, 0, -1, true, false, 0L, "", "", 0);
        // Id 3 in channel 7 puts the own client in Lobby, matching the clid and Lobby expected by
        // the tests.
        ClientInfo me = new ClientInfo(3, 7, "Me", "uid", 0, false, "", false, false, true, true, 0, false, false, false, null, 0, 0L, "", "", "", false, "", "", "", "");
        // Lobby's node holds the own client; Other's node holds no clients. Both nodes get an
        // empty third list.
        List tree = Arrays.asList(new Node(lobby, Collections.singletonList(me), new ArrayList()), new Node(other, new ArrayList(), new ArrayList()));
        // The tree is passed with 3 and 7, the own client and its channel.
        UiState state = UiState.copy(base, null, null, null, tree, 3, 7, null, null, false, false, null, null, null, null, null, 0, 0, null, null, false, false,
                null, 0L, false, null, false, 0, false, null, 0, null, null, false, null, null, null, ~0x70, -1);
        // There is one list entry per node, in tree order, and both entries pass 0 as their second
        // argument.
        return showChannels(activity, state, Arrays.asList(new ChannelItem((Node) tree.get(0), 0), new ChannelItem((Node) tree.get(1), 0)));
    }

    /** Composes the call screen's channel list of entries over state. */
    static ComposeView showChannels(MainActivity activity, UiState state, List entries) {
        ChannelListOverlay list = new ChannelListOverlay(state, false, entries, StateFactoryKt.mutableStateOf(null), StateFactoryKt.mutableStateOf(null),
                StateFactoryKt.mutableStateOf(null));
        // The ComposeView the activity placed first under android.R.id.content is reused, so the
        // list replaces the activity's own screen.
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        view.setContent(new ComposableLambda() {
            public Object invoke(Object composer, Object changed) {
                return CertificateCleaner.composableLambda(283920604, list, (Composer) composer).invoke(ColumnScopeInstance.INSTANCE, composer, 0);
            }
        });
        // Idling runs composition before the caller touches anything.
        ShadowLooper.idleMainLooper();
        return view;
    }

    static ComposeView latestDialog() {
        // After a touch opens a dialog, the latest dialog is that one, so successive calls follow
        // the chain from menu to confirm.
        return (ComposeView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The one command packet the client sealed for the server, opened with its keys. */
    private String sentCommand() throws Exception {
        // Submitting an empty task and waiting for it waits out the executor's earlier work,
        // provided it runs tasks in submission order, so the packet is written before it is read.
        client.executor.submit(new Runnable() { public void run() { } }).get();
        return ChannelEditCommandTest.sentCommand(client);
    }
}
