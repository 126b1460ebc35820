/*
 * Checks what MainActivity does when a ts3server link arrives as a VIEW or shared-text intent. The
 * link's dialog appears, and accepting it records a Target in AppState.savedRequest and sends UDP
 * to the link's port, after first ending any connection that is live or still starting. A bare
 * DatagramSocket only needs to receive the first packet, while LocalServer answers as a full
 * server. AppState and MainScreenKt are static and outlive each test, so every test tears down
 * what it started in a finally block. Each test also runs the main looper by hand with
 * ShadowLooper.idleMainLooper, so posted UI work and state updates take effect between steps.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.click;
import static io.github.syratia.pocketts.ScreenTexts.collect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppState;
import unnamed.ComposeView;
import unnamed.ConnectionStatus;
import unnamed.LocalServer;
import unnamed.MainScreenKt;
import unnamed.ServerLink;
import unnamed.Target;
import unnamed.UiState;

@RunWith(RobolectricTestRunner.class)
public class ServerLinkIntentTest {
    @Test
    public void aServerLinkOpensTheAppAtItsDialogAndAcceptingConnectsToItsAddressWithItsNicknameAndPassword() throws Exception {
        // Robolectric has no Android key store; the connect makes and stores the identity with it.
        DeviceKeyStore.install();
        // Activities get a context of their own display, as on a device (the voice page reads its rotation).
        System.setProperty("robolectric.createActivityContexts", "true");
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(10000);
            String address = "127.0.0.1:" + server.getLocalPort();
            // The password is percent-encoded here, and the check below expects "se cret", so the
            // link's query values must reach the Target decoded.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ts3server://127.0.0.1?port=" + server.getLocalPort() + "&nickname=Robin&password=se%20cret"));
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
            // Idling runs the work posted during setup, which is what puts the link's dialog on
            // screen.
            ShadowLooper.idleMainLooper();
            try {
                // The link's dialog over this activity (earlier tests' activities live on), headed by its address.
                ComposeView dialog = null;
                // ShadowDialog keeps every dialog shown in the process. The loop keeps the last
                // one that is still showing and whose content view belongs to this activity.
                for (Dialog shown : ShadowDialog.getShownDialogs()) {
                    View content = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
                    if (shown.isShowing() && content.getContext() == activity) {
                        dialog = (ComposeView) content;
                    }
                }
                assertNotNull(dialog);
                List<String> texts = new ArrayList<>();
                collect(dialog.root, texts);
                assertTrue(texts.toString(), texts.contains(address));
                // Accepting the dialog is what must fill AppState.savedRequest and start the
                // connection checked next.
                click(dialog, "进个频道，开聊");

                Target target = AppState.savedRequest;
                assertNotNull(target);
                assertEquals(address, target.address);
                assertEquals("Robin", target.nickname);
                assertEquals("se cret", target.password);
                // The connection opens towards the link's address with the link's nickname.
                DatagramPacket first = new DatagramPacket(new byte[2048], 2048);
                // Blocks until the client's first datagram arrives, or throws after 10 s. Only a
                // non-empty packet is required, not its contents.
                server.receive(first);
                assertTrue(first.getLength() > 0);
                assertEquals("Robin", AppState.connection.opts.nickname);
            } finally {
                // Disconnects, then polls up to 100 × 50 ms (5 s) for the phase to reach IDLE. The
                // looper is idled each round because state changes are posted to the main thread.
                // Without this wait the next test could start beside a live connection.
                AppState.disconnect();
                for (int i = 0; i < 100 && ((UiState) AppState.state.getValue()).phase != ConnectionStatus.IDLE; i++) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper();
                }
                ShadowLooper.idleMainLooper();
            }
        } finally {
            // Clears the property so later tests in this JVM get the default activity contexts
            // again.
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    @Test
    public void aServerLinkOpenedWhileConnectedEndsThatConnectionAndConnectsToTheLinksServer() throws Exception {
        DeviceKeyStore.install();
        LocalServer connected = new LocalServer();
        try (DatagramSocket other = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            other.setSoTimeout(10000);
            // A first session to the LocalServer, with nickname "me", is the connection the link
            // has to end.
            AppState.instance.startConnection(RuntimeEnvironment.getApplication(), "127.0.0.1:" + connected.socket.getLocalPort(), "me", "", null, "", "", "");
            connected.serve();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ts3server://127.0.0.1?port=" + other.getLocalPort() + "&nickname=Robin"));
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
            ShadowLooper.idleMainLooper();
            click(ScreenTexts.dialog(), "进个频道，开聊");
            // Waits on the first server for the old client's clientdisconnect, the sign that
            // accepting the link ended that connection.
            connected.next("clientdisconnect");
            // The link's server is connected to once that connection has ended.
            String address = "127.0.0.1:" + other.getLocalPort();
            // Polls up to 5 s until savedRequest names the link's address, because the new connect
            // only starts once the old connection has ended.
            for (int i = 0; i < 100 && (AppState.savedRequest == null || !address.equals(AppState.savedRequest.address)); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            DatagramPacket first = new DatagramPacket(new byte[2048], 2048);
            // Receiving on the other socket shows the new client really sends to the link's port.
            other.receive(first);
            assertEquals("Robin", AppState.savedRequest.nickname);
        } finally {
            connected.close();
        }
    }

    @Test
    public void aServerLinkOpenedWhileTheConnectStillWaitsEndsThatConnectAndTheLinksSessionOutlivesItsWatchdog() throws Exception {
        DeviceKeyStore.install();
        LocalServer linked = new LocalServer();
        try (DatagramSocket silent = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            // A slow identity load: the connect waits on the audio thread.
            CountDownLatch slow = new CountDownLatch(1);
            // Occupies the audio executor with a task that blocks on the latch, so the connect
            // queued behind it cannot run. The first connection is therefore still pending when
            // the link is accepted.
            AppState.audioExecutor.execute(() -> {
                try {
                    slow.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            // The silent socket never answers, so this connect could only end through its own
            // watchdog.
            AppState.instance.startConnection(RuntimeEnvironment.getApplication(), "127.0.0.1:" + silent.getLocalPort(), "me", "", null, "", "", "");
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ts3server://127.0.0.1?port=" + linked.socket.getLocalPort() + "&nickname=Robin"));
            Robolectric.buildActivity(MainActivity.class, link).setup();
            ShadowLooper.idleMainLooper();
            click(ScreenTexts.dialog(), "进个频道，开聊");
            // The latch is released only after the link was accepted, so the stale connect's
            // queued work runs late, against the new session.
            slow.countDown();
            String address = "127.0.0.1:" + linked.socket.getLocalPort();
            for (int i = 0; i < 100 && (AppState.savedRequest == null || !address.equals(AppState.savedRequest.address)); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            linked.serve();
            // The silent server's client would have given up after 10 s.
            Thread.sleep(11000);
            ShadowLooper.idleMainLooper();
            assertEquals(ConnectionStatus.CONNECTED, ((UiState) AppState.state.getValue()).phase);
            // The live connection must be the client the linked server served, not the one left
            // over from the silent address.
            assertEquals(linked.client, AppState.connection);
        } finally {
            linked.close();
        }
    }

    @Test
    public void aServerLinkSharedAsTextBecomesTheServerToConnectTo() {
        // The link is padded with spaces and a newline and carries its port inside the authority.
        // The expected ServerLink has the address with the port, the nickname, and the channel
        // "/Lobby/" without its slashes.
        Intent shared = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "  ts3server://127.0.0.1:9987?nickname=Robin&channel=/Lobby/ \n");
        try {
            Robolectric.buildActivity(MainActivity.class, shared).setup();
            ShadowLooper.idleMainLooper();
            assertEquals(new ServerLink("127.0.0.1:9987", "Robin", "", "Lobby", "", ""), MainScreenKt.activeSession.getValue());
        } finally {
            // activeSession is static, so it is reset for later tests. The idle that follows runs
            // the recomposition this write posts.
            MainScreenKt.activeSession.setValue(null);
            // The screens recompose now, while this test's main looper still runs what the write posts.
            ShadowLooper.idleMainLooper();
        }
    }
}
