/*
 * A LocalServer plays the server role in these tests. Each test connects a real client to it over
 * loopback, shows the chat on channel 5, answers the activity's picker with a small PNG served by
 * the shadow content resolver, and taps send. The first test then answers each step as the server
 * would: ftcreatedir, then ftinitupload by opening a file port and checking the bytes that arrive,
 * and finally the chat message that links the file. The second test refuses ftcreatedir and polls
 * the screen until the reason is shown.
 */
package unnamed;

import static io.github.syratia.pocketts.ScreenTexts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.shengqiao.ts.debug.R;
import io.github.syratia.pocketts.MainActivity;
import io.github.syratia.pocketts.ScreenTexts;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A picture picked in the chat and sent goes into the channel's /PocketTS folder through the file
 * port, and a chat message linking it goes to the own channel; a refusal shows why.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPictureSendTest {
    /**
     * Each test gets its own server, and leave() closes it after the test.
     */
    private final LocalServer server = new LocalServer();
    private ComposeView view;

    @Test
    public void aPickedPictureIsUploadedAndLinkedInTheChannelChat() throws Exception {
        pickAndSendAPicture();
        String command = server.next("ftcreatedir");
        assertTrue(command, command.matches("ftcreatedir cid=5 cpw= dirname=/PocketTS return_code=ft-\\d+"));
        // The reply echoes the request's return_code so the client can match answer to request.
        // The greedy ".* return_code=" strips everything up to the last return_code, leaving only
        // its value, for example "ft-4".
        server.send("error id=0 msg=ok return_code=" + command.replaceAll("^.* return_code=", ""));
        command = server.next("ftinitupload");
        // The groups are 1, the client transfer id; 2, the file name under /PocketTS; and 3, the
        // announced size.
        Matcher upload = Pattern.compile("ftinitupload clientftfid=(\\d+) name=/PocketTS/([\\w-]+\\.png) cid=5 cpw= size=(\\d+) overwrite=0 resume=0 return_code=ft-\\d+")
                .matcher(command);
        assertTrue(command, upload.matches());
        // Port 0 takes any free port, with a backlog of 1, bound to loopback.
        try (ServerSocket filePort = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // The ten-second timeouts on accept and read turn an upload that never comes into a
            // failure instead of a hang.
            filePort.setSoTimeout(10000);
            // This points the client at the file port. The server transfer id 9 and key K3y are
            // the test's own values, echoed back by the client.
            server.send("notifystartupload clientftfid=" + upload.group(1) + " serverftfid=9 ftkey=K3y port=" + filePort.getLocalPort() + " size=" + upload.group(3));
            try (Socket data = filePort.accept()) {
                data.setSoTimeout(10000);
                // The client sends the 3-byte key and then exactly the announced size in bytes, so
                // readFully must get both.
                byte[] received = new byte[3 + Integer.parseInt(upload.group(3))];
                new DataInputStream(data.getInputStream()).readFully(received);
                assertEquals("K3y", new String(received, 0, 3, StandardCharsets.US_ASCII));
                assertEquals("\u0089PNG", new String(received, 3, 4, StandardCharsets.ISO_8859_1));
            }
        }
        command = server.next("sendtextmessage");
        // targetmode=2 with target=5 sends to channel 5. The link names the uploaded file by the
        // name given in ftinitupload.
        assertTrue(command, command.startsWith("sendtextmessage targetmode=2 target=5 msg=[img]ts3image://" + upload.group(2) + "?channel=5&path=/PocketTS[/img] return_code="));
    }

    @Test
    public void aPictureTheServerRefusesShowsWhyOnTheCallScreen() throws Exception {
        pickAndSendAPicture();
        String command = server.next("ftcreatedir");
        // Spaces are escaped as \s in the command, while the shown text has real spaces.
        server.send("error id=2568 msg=insufficient\\sclient\\spermissions return_code=" + command.replaceAll("^.* return_code=", ""));
        String shown = "Picture not sent: You are not allowed to send pictures here: insufficient client permissions";
        // The loop polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each
        // time so the reply reaches the screen.
        for (int i = 0; i < 100 && !ScreenTexts.texts(view.root).contains(shown); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ScreenTexts.texts(view.root).toString(), ScreenTexts.texts(view.root).contains(shown));
    }

    @After
    public void leave() throws Exception {
        server.close();
    }

    /** Connects to the local server, opens the own channel's chat, picks a small PNG there and taps send. */
    private void pickAndSendAPicture() throws Exception {
        // The app context is set before connecting.
        AppState.appContext = RuntimeEnvironment.getApplication();
        ServerClient client = new ServerClient(new ValueMapper((byte) 1));
        AppState.connection = client;
        AppState.voiceSession = new ChannelRef(client, null);
        client.connect(new ConnectOptions("127.0.0.1", server.socket.getLocalPort(), null, "me", null, null, null));
        server.serve();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This shares ChatSendTest's call screen with channel 5 selected.
        view = ChatSendTest.showChat(activity, StateFactoryKt.mutableStateOf(new ChannelId(5)));
        // The image is a 4 by 3 RGB image encoded as PNG, kept small so the upload is quick.
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Uri picture = Uri.parse("content://pictures/red.png");
        // The shadow content resolver serves these bytes when the app opens this Uri.
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        click(view, activity.getString(R.string.chat_choose_pictures));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker the tap started gets back RESULT_OK with the Uri as data, just as a real
        // picker would answer.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));
        // Idling lets the picked picture reach the chat before send is tapped.
        ShadowLooper.idleMainLooper();
        click(view, "\u53d1\u9001");
    }
}
