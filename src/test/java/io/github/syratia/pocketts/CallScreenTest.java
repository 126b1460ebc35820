/*
 * Robolectric tests that drive the call screen against a LocalServer, which stands in for the
 * server on a local socket. `connect()` starts the app's connection to that server, lets it answer
 * the connection, and returns the root ComposeView of a freshly built MainActivity. Each test then
 * pushes server lines with `send`, reads the client's commands back with `next`, and drives the
 * screen through the ScreenTexts helpers. Work that the network thread posts back is picked up by
 * idling the main looper, often in short polling loops. The server is per test instance and is
 * closed after every test.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.click;
import static io.github.syratia.pocketts.ScreenTexts.dialog;
import static io.github.syratia.pocketts.ScreenTexts.texts;
import static io.github.syratia.pocketts.ScreenTexts.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppState;
import unnamed.ComposeView;
import unnamed.Crypto;
import unnamed.DensityImpl;
import unnamed.EmptyList;
import unnamed.LayoutNode;
import unnamed.LocalServer;
import unnamed.TextElement;
import unnamed.TextLayout;
import unnamed.TextStyleSpec;
import unnamed.UiState;

/**
 * The fixed screen size keeps the node positions used by `drag` and `pressAt` the same from run to
 * run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CallScreenTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server; `leave()`
     * closes it.
     */
    private final LocalServer server = new LocalServer();

    @Test
    public void theServersNameShowsTheServersInformation() throws Exception {
        ComposeView view = connect();
        ScreenTexts.touch(view, "Local");
        List<String> shown = texts(dialog().root);
        // The assertion message carries the whole list of shown texts, so a failure shows what the
        // dialog displayed instead.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Local", "Welcome to Local", "People", "2 / 32", "Channels", "1", "3.13.7 \u2022 Linux")));
    }

    @Test
    public void theServersInformationStartsEditingTheChannelsWhereANewChannelIsCreated() throws Exception {
        ComposeView view = connect();
        click(view, "Local");
        click(dialog(), "Edit channels");
        // The click goes to the element that follows the drag hint in the editing view, and the
        // channel editor it opens becomes the latest dialog.
        ScreenTexts.clickAfter(view, "Drag channels to change their order.");
        ComposeView editor = dialog();
        click(editor, "Name");
        // Text is typed by committing it through the editor's input connection; idling the looper
        // lets the field take it before Save reads it.
        editor.onCreateInputConnection(new EditorInfo()).commitText("Games", 1);
        ShadowLooper.idleMainLooper();
        click(editor, "Save");
        // `next` returns the next command the app sent with that name. The check ends at a space
        // because more parameters follow, and order 5 puts the new channel after the existing one.
        String command = server.next("channelcreate");
        assertTrue(command, command.startsWith("channelcreate channel_name=Games channel_order=5 "));
        // Done ends the editing: the server's name is back.
        click(view, "Done");
        assertTrue(texts(view.root).toString(), texts(view.root).contains("Local"));
    }

    @Test
    public void aChannelHeldAndDraggedBelowAnotherMovesThereOnceTheServerConfirms() throws Exception {
        ComposeView view = connect();
        // A second channel, cid 6, is added so there is something to drag Lobby below.
        server.send("channellist cid=6 channel_name=Games channel_order=5");
        waitFor(view, "Games");
        ScreenTexts.touch(view, "Local");
        ScreenTexts.touch(dialog(), "Edit channels");
        LayoutNode lobby = ScreenTexts.nodeShowing(view.root, "Lobby");
        // Index 1 of a position is its vertical coordinate, so the drag distance is how far Games
        // sits below Lobby.
        ScreenTexts.drag(view, lobby, ScreenTexts.position(ScreenTexts.nodeShowing(view.root, "Games"))[1] - ScreenTexts.position(lobby)[1]);
        String command = server.next("channeledit");
        // Lobby is cid 5; an order of 6 asks for it to go after Games.
        assertTrue(command, command.startsWith("channeledit cid=5 channel_order=6 "));
        // Until the server confirms it, Lobby stays first.
        assertTrue(texts(view.root).indexOf("Lobby") < texts(view.root).indexOf("Games"));
        server.send("notifychanneledited cid=5 reasonid=10 channel_order=6");
        // Polls for up to about 2 seconds (100 × 20 ms), idling the looper so the confirmed edit
        // reaches the screen.
        for (int i = 0; i < 100 && texts(view.root).indexOf("Lobby") < texts(view.root).indexOf("Games"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(texts(view.root).toString(), texts(view.root).indexOf("Games") < texts(view.root).indexOf("Lobby"));
    }

    @Test
    public void theMessagesTabOpensTheChat() throws Exception {
        ComposeView view = connect();
        ScreenTexts.touch(view, "Messages");
        // Target mode 1 is a message to this client alone, sent by bob.
        server.send("notifytextmessage targetmode=1 msg=psst invokerid=8 invokername=bob invokeruid=uid8");
        for (int i = 0; i < 100 && !texts(view.root).contains("bob"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The conversation list names the sender but not the message until that conversation is
        // opened.
        assertFalse(texts(view.root).contains("psst"));
        ScreenTexts.touch(view, "bob");
        assertTrue(texts(view.root).toString(), texts(view.root).contains("psst"));
    }

    @Test
    public void joiningAChannelWithAPasswordAsksForItSendsItAndAsksAgainWhenRefused() throws Exception {
        ComposeView view = connect();
        // The password flag is what makes joining the channel ask for a password.
        server.send("channellist cid=6 channel_name=Secret channel_flag_password=1");
        waitFor(view, "Secret");
        ScreenTexts.touch(view, "Secret");
        ScreenTexts.touch(dialog(), "Join");
        click(dialog(), "Channel password");
        dialog().onCreateInputConnection(new EditorInfo()).commitText("pw", 1);
        ShadowLooper.idleMainLooper();
        click(dialog(), "Remember the password");
        click(dialog(), "Join");
        String command = server.next("clientmove");
        // The password goes out as the Base64 of its SHA-1 with each "/" escaped as "\/", and the
        // join carries a return code starting with "quiet-join-".
        assertTrue(command, command.startsWith("clientmove clid=7 cid=6 cpw=" + Crypto.base64Sha1("pw").replace("/", "\\/") + " return_code=quiet-join-"));
        // The refusal echoes the join's own return code, cut out of the command by removing
        // everything up to "return_code=", so the app can tie the error to that join.
        server.send("error id=781 msg=invalid\\spassword return_code=" + command.replaceAll("^.* return_code=", ""));
        // Refused: the prompt is back for the channel, its remember flag kept.
        for (int i = 0; i < 100 && !ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        click(dialog(), "Channel password");
        dialog().onCreateInputConnection(new EditorInfo()).commitText("right", 1);
        ShadowLooper.idleMainLooper();
        click(dialog(), "Join");
        command = server.next("clientmove");
        // An error id of 0 accepts the join, and because the remember flag was kept, the second
        // password is the one stored.
        server.send("error id=0 msg=ok return_code=" + command.replaceAll("^.* return_code=", ""));
        // There is no looper idling here; the loop only waits for the stored password to appear.
        for (int i = 0; i < 100 && AppState.loadChannelPassword(6) == null; i++) {
            Thread.sleep(20);
        }
        assertEquals("right", AppState.loadChannelPassword(6));
    }

    @Test
    public void thePersonMenuShowsThePersonsAvatarAndSetsTheirVolume() throws Exception {
        ComposeView view = connect();
        // The avatar flag and the Base64 hash of the unique id are what the avatar's file name is
        // built from.
        server.send("notifycliententerview ctid=5 clid=9 client_nickname=dave client_unique_identifier=uid9 client_type=0 client_flag_avatar=f1"
                + " client_base64HashClientUID=abcdefghijklmnopabcdefghijklmnop");
        waitFor(view, "dave");
        ScreenTexts.touch(view, "dave");
        // The avatar is fetched from the server's files.
        String command = server.next("ftinitdownload");
        // The avatar name is "/avatar_" plus the hash and is fetched from channel 0.
        assertTrue(command, command.startsWith("ftinitdownload clientftfid=1 name=/avatar_abcdefghijklmnopabcdefghijklmnop cid=0 "));
        ScreenTexts.touch(dialog(), "Volume");
        ComposeView volume = dialog();
        // The slider is in the row under the one that shows the volume; a touch near its end turns bob up.
        LayoutNode shown = ScreenTexts.nodeShowing(volume.root, "100%");
        LayoutNode rows = shown.parent.parent;
        int row = 0;
        // Finds the index of the row that shows the volume among its parent's children.
        while (rows.children.content[row] != shown.parent) {
            row++;
        }
        // The slider is the second child of the row that follows.
        LayoutNode slider = (LayoutNode) ((LayoutNode) rows.children.content[row + 1]).children.content[1];
        // A press and release at 0.9 of the slider's extent sets the volume.
        ScreenTexts.pressAt(volume, slider, 0.9f, MotionEvent.ACTION_DOWN);
        ScreenTexts.pressAt(volume, slider, 0.9f, MotionEvent.ACTION_UP);
        float set = (Float) ((UiState) AppState.state.getValue()).volumes.get("uid9");
        // The stored volume is read from the app state, keyed by the person's unique id.
        assertTrue(set > 1.5f);
        // The saved preference must equal the state value exactly; 1f is only the default when
        // nothing was saved.
        assertEquals(set, RuntimeEnvironment.getApplication().getSharedPreferences("volumes", 0).getFloat("uid9", 1f), 0f);
    }

    @Test
    public void thePersonMenuOpensForAUniqueIdThatLooksLikeBase64ButIsNot() throws Exception {
        ComposeView view = connect();
        // 21 letters fit the avatar's Base64 pattern, but no Base64 text has that length.
        server.send("notifycliententerview ctid=5 clid=9 client_nickname=erin client_unique_identifier=ServerQueryLoginName1 client_type=0 client_flag_avatar=f1");
        // The assertion is only that the menu opens, shown by its Volume entry appearing.
        waitFor(view, "erin");
        ScreenTexts.touch(view, "erin");
        waitFor(dialog(), "Volume");
    }

    @Test
    public void aPictureLinkedInTheChatIsFetchedFromTheChannelsFilesAndStyledTextIsDrawnStyled() throws Exception {
        ComposeView view = connect();
        ScreenTexts.touch(view, "Messages");
        // Target mode 2 is a channel message. "\s" and "\/" are the escaped space and slash, and
        // the text holds a bold word followed by an image link.
        server.send("notifytextmessage targetmode=2 msg=[b]look[/b]\\s[img]ts3image://cat.png?channel=5&path=\\/PocketTS[\\/img] invokerid=8 invokername=bob invokeruid=uid8");
        waitFor(view, "look");
        String command = server.next("ftinitdownload");
        // The file path and channel id are taken from the image link's query.
        assertTrue(command, command.startsWith("ftinitdownload clientftfid=1 name=/PocketTS/cat.png cid=5 "));
        // The raw image tag must not appear among the shown texts.
        assertFalse(texts(view.root).toString(), texts(view.root).toString().contains("[img]"));
        // The bold word is drawn bold.
        TextElement look = ScreenTexts.element(view.root, "look");
        // The element's text is laid out at density 1 with the default style, and the styled
        // result is read as a Spanned.
        Spanned drawn = (Spanned) new TextLayout(look.text, new DensityImpl(1f, 1f), null, TextStyleSpec.DEFAULT, EmptyList.INSTANCE, true).styled;
        // Characters 0 to 4 are "look", and their first style span must be bold.
        assertEquals(Typeface.BOLD, drawn.getSpans(0, 4, StyleSpan.class)[0].getStyle());
    }

    /** Connects the app to the local server and opens the call screen. */
    private ComposeView connect() throws Exception {
        // The connection is started before the server serves and before the activity exists, so
        // the screen comes up already attached to the session.
        DeviceKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // With the onboarded flag already set, the activity is expected to skip its first-run
        // screens.
        app.getSharedPreferences("hub", 0).edit().putBoolean("onboarded", true).commit();
        AppState.instance.startConnection(app, "127.0.0.1:" + server.socket.getLocalPort(), "me", "", null, "", "", "");
        // The server answers the pending connection after `startConnection` has begun it.
        server.serve();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The Compose root is the only child of the activity's content frame.
        return (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @After
    public void leave() throws Exception {
        server.close();
    }
}
