/*
 * Walks the channel Files dialog while the test plays the server. openFiles() opens channel
 * Other's menu and answers the root listing, and answerListing() checks each ftgetfilelist and
 * replies with rows. nextCommand() waits for the single queued command and clears it, and
 * startTransfer() answers a transfer command and accepts the data connection on a loopback port.
 * Listings and transfers finish on another thread, so shown() and transferResult() poll. The
 * connection, voice session and state are static and are reset after each test, and a fresh file
 * port is opened before each one.
 */
package unnamed;

import static io.github.syratia.pocketts.ScreenTexts.texts;
import static io.github.syratia.pocketts.ScreenTexts.touch;
import static unnamed.ChannelMenuJoinTest.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLooper;

import app.shengqiao.ts.debug.R;
import io.github.syratia.pocketts.MainActivity;

/**
 * Files in a tapped channel's menu lists the channel's top folder with ftgetfilelist and shows
 * the rows the server sends, a tapped folder likewise; tapping a file saves it into the document
 * picked, fetched with ftinitdownload from the file port with its transfer key. Upload sends a
 * picked document there with ftinitupload, onto a file of the same name only after Replace is
 * confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChannelFilesBrowseTest {
    private final Object initialState = AppState.state.getValue();
    private final ServerClient client = new ServerClient(new ValueMapper((byte) 1));
    /**
     * Opened before each test and closed in tearDown; its port is what the notify replies hand to
     * the client.
     */
    private ServerSocket filePort;

    @Before
    public void openFilePort() throws Exception {
        filePort = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
    }

    @After
    public void tearDown() throws Exception {
        filePort.close();
        AppState.connection = null;
        AppState.voiceSession = null;
        AppState.state.setValue(initialState);
    }

    @Test
    public void filesListsTheChannelsFoldersAndATappedFileIsSaved() throws Exception {
        MainActivity activity = openFiles();
        // The first rows are the channel name and the current path, folders show with a trailing
        // slash, and Upload and Cancel follow the entries.
        assertEquals(Arrays.asList("Other", "/", "docs/", "notes.txt", "Upload", "Cancel"), texts(latestDialog().root));
        touch(latestDialog(), "docs/");
        answerListing("/docs", "name=todo.txt size=6 type=1");
        // Inside /docs a .. row comes ahead of the files.
        assertEquals(Arrays.asList("Other", "/docs", "..", "todo.txt", "Upload", "Cancel"), shown("todo.txt"));

        touch(latestDialog(), "todo.txt");
        // Tapping a file starts a document picker titled with the file's name; the transfer begins
        // only once a document is picked.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("todo.txt", picker.getStringExtra(Intent.EXTRA_TITLE));
        Uri document = Uri.parse("content://documents/todo.txt");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The picked URI is backed by an in-memory stream, so the saved bytes can be read back.
        shadowOf(activity.getApplication().getContentResolver()).registerOutputStream(document, saved);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        String command = nextCommand();
        assertTrue(command, command.matches("ftinitdownload clientftfid=(\\d+) name=/docs/todo.txt cid=8 cpw= seekpos=0 return_code=ft-\\d+"));
        // size=6 matches the six bytes of hello! written next.
        Socket data = startTransfer(command, "notifystartdownload", 6);
        data.getOutputStream().write("hello!".getBytes(StandardCharsets.UTF_8));
        // The bytes go to the picked document, and the state reports the saved message naming the
        // file.
        assertEquals(activity.getString(R.string.files_saved, "todo.txt"), transferResult());
        assertEquals("hello!", saved.toString("UTF-8"));
        data.close();
    }

    @Test
    public void anUploadOntoAFileOfTheSameNameIsSentOnlyOnceReplaceIsConfirmed() throws Exception {
        MainActivity activity = openFiles();
        touch(latestDialog(), "Upload");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Uri document = Uri.parse("content://documents/picked");
        RoboCursor info = new RoboCursor();
        info.setColumnNames(Arrays.asList(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE));
        // The picked document reports the name notes.txt, the same as the file already listed in
        // /, and a size of 5, matching new!\n.
        info.setResults(new Object[][]{{"notes.txt", 5L}});
        shadowOf(activity.getApplication().getContentResolver()).setCursor(document, info);
        shadowOf(activity.getApplication().getContentResolver()).registerInputStream(document, new ByteArrayInputStream("new!\n".getBytes(StandardCharsets.UTF_8)));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        ShadowLooper.idleMainLooper();
        // Nothing is sent yet, because a clashing name asks for confirmation first.
        assertTrue(client.pendingPackets.isEmpty());
        assertTrue(texts(latestDialog().root).contains(activity.getString(R.string.files_replace_text)));

        touch(latestDialog(), activity.getString(R.string.files_replace));
        String command = nextCommand();
        // After Replace the upload targets /notes.txt with overwrite=1, resume=0 and the size from
        // the cursor.
        assertTrue(command, command.matches("ftinitupload clientftfid=(\\d+) name=/notes.txt cid=8 cpw= size=5 overwrite=1 resume=0 return_code=ft-\\d+"));
        Socket data = startTransfer(command, "notifystartupload", 5);
        byte[] sent = new byte[5];
        // Reads the five uploaded bytes, looping because a read may return fewer.
        for (int n = 0; n < 5; n += data.getInputStream().read(sent, n, 5 - n)) { }
        data.close();
        assertEquals(activity.getString(R.string.files_uploaded, "notes.txt"), transferResult());
        assertEquals("new!\n", new String(sent, StandardCharsets.UTF_8));
    }

    /** Opens Files in the menu of the channel Other and answers its listing: folder docs, file notes.txt. */
    private MainActivity openFiles() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        client.state = ConnectionState.CONNECTED;
        client.serverAddress = new InetSocketAddress("127.0.0.1", 9987);
        AppState.connection = client;
        AppState.voiceSession = new ChannelRef(client, null);
        // Tapping Other in the channel list opens its menu; Files then sends the listing request
        // for /.
        touch(ChannelMenuJoinTest.showList(activity, (UiState) AppState.state.getValue()), "Other");
        touch(latestDialog(), activity.getString(R.string.files));
        // Rows are separated by |; type 0 shows as a folder with a trailing slash and type 1 as a
        // file.
        answerListing("/", "name=docs size=0 type=0|name=notes.txt size=6 type=1");
        shown("notes.txt");
        return activity;
    }

    /** Checks the listing of folder path was asked for, and answers it with rows. */
    private void answerListing(String path, String rows) throws Exception {
        String command = nextCommand();
        assertTrue(command, command.matches("ftgetfilelist cid=8 cpw= path=" + path + " return_code=ft-\\d+"));
        // Slashes in the path are escaped as \/ in the reply, so /docs becomes \/docs.
        String folder = " cid=8 path=" + path.replace("/", "\\/");
        client.handlePacket(0, ("notifyfilelist" + folder + " " + rows).getBytes(StandardCharsets.UTF_8));
        // The rows come first, then an ok error reply carrying the request's return code, then the
        // finished notify for the same folder.
        client.handlePacket(0, ("error id=0 msg=ok return_code=" + command.replaceAll("^.* return_code=", "")).getBytes(StandardCharsets.UTF_8));
        client.handlePacket(0, ("notifyfilelistfinished" + folder).getBytes(StandardCharsets.UTF_8));
    }

    /** The texts of the latest dialog once it shows text (a listing ends on another thread). */
    private static List<String> shown(String text) throws Exception {
        long until = System.currentTimeMillis() + 10000;
        // Idling the main looper on each turn lets results posted from the listing thread reach
        // the dialog.
        while (!texts(latestDialog().root).contains(text) && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return texts(latestDialog().root);
    }

    /** Answers the transfer command with the file port; returns the connection made there, past the key. */
    private Socket startTransfer(String command, String answer, int size) throws Exception {
        // The client's transfer id is copied from the command; the server id, key and port are
        // fixed by the test.
        client.handlePacket(0, (answer + " clientftfid=" + command.replaceAll("^\\w+ clientftfid=(\\d+) .*$", "$1") + " serverftfid=9 ftkey=K3y port="
                + filePort.getLocalPort() + " size=" + size).getBytes(StandardCharsets.UTF_8));
        filePort.setSoTimeout(10000);
        Socket data = filePort.accept();
        data.setSoTimeout(10000);
        byte[] key = new byte[3];
        // The client must first send the three-byte key on the data connection.
        for (int n = 0; n < 3; n += data.getInputStream().read(key, n, 3 - n)) { }
        assertEquals("K3y", new String(key, StandardCharsets.UTF_8));
        return data;
    }

    /** The message the transfer left in the app's state once it ended. */
    private static String transferResult() throws Exception {
        long until = System.currentTimeMillis() + 10000;
        // Polls up to 10 s for downloadResult to be set, and returns null if it never is.
        while (((UiState) AppState.state.getValue()).downloadResult == null && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        return ((UiState) AppState.state.getValue()).downloadResult;
    }

    /** The next command the client sealed for the server (the one before it counts as acknowledged). */
    private String nextCommand() throws Exception {
        long until = System.currentTimeMillis() + 10000;
        while (client.pendingPackets.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        String command = ChannelEditCommandTest.sentCommand(client);
        // Clearing the queue makes the next call wait for a new command and keeps sentCommand's
        // check for exactly one packet true.
        client.pendingPackets.clear();
        return command;
    }
}
