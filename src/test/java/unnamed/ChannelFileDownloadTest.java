/*
 * Runs a channel picture download end to end against a file port the test opens itself. The
 * download runs on a separate thread, because PictureCache.getCachedFile returns only once the
 * file has arrived. Meanwhile the test plays the server: it reads the sealed ftinitdownload
 * command, answers with notifystartdownload, accepts the data connection, checks the key and sends
 * six bytes. The static voice session and state set here are restored in tearDown.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.github.syratia.pocketts.MainActivity;

/**
 * A picture kept in a channel's files is fetched into the picture cache: the client sends
 * ftinitdownload, and on notifystartdownload hands the key to the file port and saves the bytes
 * the server sends there.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelFileDownloadTest {
    private final Object initialState = AppState.state.getValue();
    private final ExecutorService caller = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        AppState.voiceSession = null;
        AppState.state.setValue(initialState);
        // shutdownNow also interrupts the download thread if a failed assertion left it waiting.
        caller.shutdownNow();
    }

    @Test
    public void aChannelFileIsFetchedFromTheFilePortWithTheTransferKey() throws Exception {
        // Port 0 picks a free loopback port; a backlog of 1 suffices for the single data
        // connection.
        ServerSocket filePort = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        final ServerClient client = new ServerClient(new ValueMapper((byte) 1));
        client.state = ConnectionState.CONNECTED;
        client.serverAddress = new InetSocketAddress("127.0.0.1", 9987);
        AppState.voiceSession = new ChannelRef(client, null);
        AppState.state.setValue(new UiState(ConnectionStatus.CONNECTED, null, "127.0.0.1", false, false, null, null, null, null, null, false, 0, false, null, 0, -6, 63));

        Robolectric.buildActivity(MainActivity.class).setup();
        // Channel 3 and the path /pics/cat.gif must reappear in the command as cid=3 and name=.
        final PictureRequest picture = new PictureRequest("127.0.0.1", 3, ChannelUtils.listOf("/pics/cat.gif"), 1000L, "");
        Future download = caller.submit(new Callable() {
            public Object call() {
                return PictureCache.getCachedFile(picture);
            }
        });
        long until = System.currentTimeMillis() + 10000;
        // Waits up to 10 s for the download thread to queue its command.
        while (client.pendingPackets.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        String command = ChannelEditCommandTest.sentCommand(client);
        assertTrue(command, command.matches("ftinitdownload clientftfid=(\\d+) name=/pics/cat.gif cid=3 cpw= seekpos=0 return_code=ft-\\d+"));
        // The client's transfer id is pulled out of the command so the reply names the same
        // transfer.
        String clientFtId = command.replaceAll("^ftinitdownload clientftfid=(\\d+) .*$", "$1");

        // size=6 matches the six bytes of GIF89a sent below.
        client.handlePacket(0, ("notifystartdownload clientftfid=" + clientFtId + " serverftfid=9 ftkey=K3y port=" + filePort.getLocalPort() + " size=6").getBytes(StandardCharsets.UTF_8));
        filePort.setSoTimeout(10000);
        Socket data = filePort.accept();
        data.setSoTimeout(10000);
        InputStream in = data.getInputStream();
        byte[] key = new byte[3];
        // A read may return fewer bytes than asked for, so the loop keeps reading until all three
        // key bytes are in.
        for (int n = 0; n < 3; n += in.read(key, n, 3 - n)) { }
        assertEquals("K3y", new String(key, StandardCharsets.UTF_8));
        OutputStream out = data.getOutputStream();
        out.write("GIF89a".getBytes(StandardCharsets.UTF_8));
        out.flush();

        // The future yields the cached file once the bytes are stored, and its content must equal
        // what was sent.
        File saved = (File) download.get(10, TimeUnit.SECONDS);
        assertArrayEquals("GIF89a".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(saved.toPath()));
        data.close();
        filePort.close();
    }
}
