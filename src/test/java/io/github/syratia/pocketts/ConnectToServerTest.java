/*
 * Tests that walk a new user to the address form and connect from it. The first test catches the
 * first handshake datagram on a plain UDP socket and checks its layout field by field. The second
 * answers the connection with a LocalServer and follows the session through channels, people,
 * talking, a poke and the disconnect. `typeServer` takes the guest path to the form and types into
 * it. `leave()` disconnects and waits for the idle phase, so every test starts from an idle app.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.click;
import static io.github.syratia.pocketts.ScreenTexts.press;
import static io.github.syratia.pocketts.ScreenTexts.texts;
import static io.github.syratia.pocketts.ScreenTexts.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.shengqiao.ts.debug.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppState;
import unnamed.ComposeView;
import unnamed.ConnectionStatus;
import unnamed.LocalServer;
import unnamed.UiState;

/**
 * The fixed screen size keeps layouts, and the tap targets found in them, the same from run to
 * run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ConnectToServerTest {
    @Test
    public void theConnectFormSendsTheFirstHandshakePacketToTheTypedServer() throws Exception {
        DeviceKeyStore.install();
        // Port 0 on loopback gives a free port, and the timeout makes `receive` fail after 10
        // seconds if nothing arrives.
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(10000);
            ComposeView view = typeServer("127.0.0.1:" + server.getLocalPort(), "Tester");
            // Read before the click, so the time written into the packet can be no earlier than
            // this.
            long before = System.currentTimeMillis() / 1000L;
            click(view, "进个频道，开聊");
            // The phase is already CONNECTING when the click returns, before any packet is read.
            assertEquals(ConnectionStatus.CONNECTING, ((UiState) AppState.state.getValue()).phase);

            DatagramPacket datagram = new DatagramPacket(new byte[2048], 2048);
            server.receive(datagram);
            // The tag TS3INIT1, packet id 0, client id 0, type 8 with the unencrypted flag, then
            // the version, step 0, the time in seconds and 4 random bytes.
            ByteBuffer packet = ByteBuffer.wrap(datagram.getData(), 0, datagram.getLength());
            // 8 tag bytes, 2 for the packet id, 2 for the client id, 1 for the type, 4 for the
            // version, 1 for the step, 4 for the time and 4 random bytes give 26.
            assertEquals(26, datagram.getLength());
            byte[] tag = new byte[8];
            packet.get(tag);
            assertArrayEquals("TS3INIT1".getBytes(StandardCharsets.US_ASCII), tag);
            assertEquals(0, packet.getShort());
            assertEquals(0, packet.getShort());
            assertEquals((byte) 0x88, packet.get());
            assertEquals(1566914096, packet.getInt());
            assertEquals(0, packet.get());
            // Masking reads the 4-byte time as unsigned.
            long sent = packet.getInt() & 0xffffffffL;
            // Up to 60 seconds are allowed between the click and the stamped time.
            assertTrue(sent >= before && sent <= before + 60);
            // The connection goes out under the typed nickname.
            while (AppState.connection == null) {
                Thread.sleep(10);
            }
            assertEquals("Tester", AppState.connection.opts.nickname);
        }
    }

    @Test
    public void theCallScreenOpenedByTheConnectShowsTheServersChannelsAndPeopleAsTheyCome() throws Exception {
        DeviceKeyStore.install();
        LocalServer server = new LocalServer();
        try {
            ComposeView view = typeServer("127.0.0.1:" + server.socket.getLocalPort(), "me");
            click(view, "进个频道，开聊");
            // The server starts answering only after the click has begun the connection.
            server.serve();
            ShadowLooper.idleMainLooper();
            List<String> texts = texts(view.root);
            assertTrue(texts.toString(), texts.contains("Lobby") && texts.contains("bob"));
            // The connection notification tells the server the session is connected to.
            Intent shown = null;
            // Drains every started service and keeps the last one, which carries the current
            // notification text.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                shown = next;
            }
            // The notification text must name the server, here "Local".
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notification_connected, "Local"), shown.getStringExtra("text"));
            server.send("notifycliententerview ctid=5 clid=9 client_nickname=carol client_unique_identifier=uid9 client_type=0");
            waitFor(view, "carol");
            // Holding the talk button talks; a poke shows.
            press(view, "Hold to talk", MotionEvent.ACTION_DOWN);
            // While the button is held its label changes, so the release is sent to the new label.
            press(view, "正在发言", MotionEvent.ACTION_UP);
            // After the release the button shows its idle label again.
            assertTrue(texts(view.root).toString(), texts(view.root).contains("Hold to talk"));
            server.send("notifyclientpoke invokerid=8 invokername=bob invokeruid=uid8 msg=come\\sback");
            waitFor(view, "come back");
            // The disconnect chip ends the session and leaves the call screen.
            click(view, "Disconnect");
            // Polls for up to about 5 seconds (100 × 50 ms) until the phase is IDLE.
            for (int i = 0; i < 100 && ((UiState) AppState.state.getValue()).phase != ConnectionStatus.IDLE; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // Back on the home screen, the add-server entry shows again.
            assertTrue(texts(view.root).toString(), texts(view.root).contains("添加服务器"));
        } finally {
            // Closing the server's socket in `finally` frees the port even if an assertion failed.
            server.socket.close();
        }
    }

    /** A new user's way to the address form, with address and nickname typed into it. */
    private static ComposeView typeServer(String address, String nickname) {
        // Each call builds a new activity and idles the looper, so the first screen is laid out
        // before the clicks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        click(view, "先以访客进入");
        click(view, "添加服务器");
        click(view, "Server address");
        // The address is committed into the field focused by the previous click.
        view.onCreateInputConnection(new EditorInfo()).commitText(address, 1);
        click(view, "Nickname");
        view.onCreateInputConnection(new EditorInfo()).commitText(nickname, 1);
        ShadowLooper.idleMainLooper();
        return view;
    }

    @After
    public void leave() throws InterruptedException {
        // Disconnecting an already idle app is the usual case after the first test.
        AppState.disconnect();
        // The disconnect ends on the audio thread; later tests start from an idle app.
        for (int i = 0; i < 100 && ((UiState) AppState.state.getValue()).phase != ConnectionStatus.IDLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // What the session's end left for the main thread runs too: it stops following phone calls.
        ShadowLooper.idleMainLooper();
    }
}
