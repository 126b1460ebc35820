/*
 * Drives the real MainActivity under Robolectric at a fixed screen size and feeds its channel list
 * a hand-built state. A ServerClient with no socket takes the resulting command, and the test then
 * reads back the packet it sealed. Setup and packet reading reuse helpers from ChannelMenuJoinTest
 * and ChannelEditCommandTest.
 */
package unnamed;

import static io.github.syratia.pocketts.ScreenTexts.touch;
import static org.junit.Assert.assertEquals;


import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import io.github.syratia.pocketts.MainActivity;

/**
 * With the admin tools on, tapping a person in the call screen's channel list opens their menu,
 * and its "Kick from the channel" hands the connection a clientkick command with the channel-kick
 * reason id, as the packet the client seals for the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PeopleMenuKickTest {
    @After
    public void tearDown() {
        // AppState.connection is static, so it is cleared here; otherwise the next test would see
        // this client.
        AppState.connection = null;
    }

    @Test
    public void kickFromChannelThroughThePersonMenuSendsClientkick() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the activity's first posted work run before the state is replaced.
        ShadowLooper.idleMainLooper();
        ServerClient client = new ServerClient(new ValueMapper((byte) 1));
        // Set to CONNECTED by hand; no network is opened.
        client.state = ConnectionState.CONNECTED;
        AppState.connection = client;
        UiState state = ChannelMenuJoinTest.withAdminTools((UiState) AppState.state.getValue());
        // Bob below has client id 5, the id the kick command must name.
        ChannelUpdate lobby = new ChannelUpdate(7, 0, 0, "Lobby", "", false, false, 4, 6, 0, -1, true, false, 0L, "", "", 0);
        ClientInfo bob = new ClientInfo(5, 7, "Bob", "uid", 0, false, "", false, false, true, true, 0, false, false, false, null, 0, 0L, "", "", "", false, "", "", "", "");
        ComposeView view = ChannelMenuJoinTest.showChannels(activity, state,
                Collections.singletonList(new ChannelItem(new Node(lobby, Collections.singletonList(bob), new ArrayList()), 0)));

        touch(view, "Bob");
        ComposeView menu = ChannelMenuJoinTest.latestDialog();
        touch(menu, activity.getString(app.shengqiao.ts.debug.R.string.admin_kick_channel));
        // Waiting on an empty task on the client's executor gives the kick handed to that executor
        // time to be sealed before sentCommand reads it.
        client.executor.submit(new Runnable() { public void run() { } }).get();
        String command = ChannelEditCommandTest.sentCommand(client);
        // The return code carries the counter's value, which is read at assertion time after the
        // request has taken its number.
        assertEquals("clientkick clid=5 reasonid=4 return_code=admin-" + AppState.adminRequestCounter.get(), command);
    }
}
