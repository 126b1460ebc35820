/*
 * Drives the real MainActivity under Robolectric against a LocalServer. choose connects a
 * ServerClient, builds the activity, finds the share button by its icon in the Compose layout tree
 * and taps a choice in the dialog it opens. Each test then checks the setupstream command the
 * server receives and the sharing mode held in AppState's UI state. AppState's fields are static
 * and shared, so tearDown clears them before the next test.
 */
package unnamed;

import static io.github.syratia.pocketts.ScreenTexts.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.ViewGroup;

import io.github.syratia.pocketts.ConnectionService;
import io.github.syratia.pocketts.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sharing from the call screen: its share button opens the share choices; Camera, with the camera
 * permission held, starts a camera share, and Screen, once the screen capture is allowed, a screen
 * share, each of which the server is asked to set up.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCameraOrScreenTest {
    /**
     * Each test gets its own LocalServer; choose connects to its socket's port and tearDown closes
     * it.
     */
    private final LocalServer server = new LocalServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        // The app is idle again, its screen updates run, before the next test starts.
        server.close();
        // AppState fields are static, so without this the next test would find this test's client
        // still in place.
        AppState.connection = null;
        // The next test starts without this test's share.
        AppState.fileSession = null;
    }

    @Test
    public void cameraFromTheShareChoicesStartsACameraShare() throws Exception {
        // A phone with a back and a front camera, the camera permission granted.
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // Facings 0 and 1 are the Camera2 LENS_FACING front and back values, and each camera is
        // added with its facing as its id, "0" and "1".
        for (int facing = 0; facing < 2; facing++) {
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
            shadowOf(cameras).addCamera(String.valueOf(facing), characteristics);
        }
        // The permission is granted in advance, so the Camera choice finds it already held.
        shadowOf(app).grantPermissions("android.permission.CAMERA");

        choose("Camera");
        String setup = server.next("setupstream");
        // The camera setup is expected to be named after the channel, Lobby, with a bitrate of
        // 3000; the trailing space leaves room for further parameters.
        assertTrue(setup, setup.startsWith("setupstream name=Lobby type=" + ShareMode.CAMERA.value + " bitrate=3000 "));
        // The UI state must show the camera share too, not only the command sent to the server.
        assertEquals(ShareMode.CAMERA, ((UiState) AppState.state.getValue()).stream.sharing);
    }

    @Test
    public void screenFromTheShareChoicesStartsAScreenShareOnceTheCaptureIsAllowed() throws Exception {
        choose("Screen");
        // The capture is allowed; the connection service that this starts runs the share.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        // Robolectric records a started service without running it, so the test builds
        // ConnectionService from that intent and runs onCreate and then onStartCommand with flags
        // 0 and start id 1.
        Robolectric.buildService(ConnectionService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        String setup = server.next("setupstream");
        // Unlike the camera share, the screen share is expected to carry the nickname, me, and no
        // bitrate is checked.
        assertTrue(setup, setup.startsWith("setupstream name=me type=" + ShareMode.SCREEN.value + " "));
        assertEquals(ShareMode.SCREEN, ((UiState) AppState.state.getValue()).stream.sharing);
    }

    /** Connected to a local server (we, 7, and bob in channel 5, Lobby), taps the call screen's share button and then choice. */
    private void choose(String choice) throws Exception {
        AppState.appContext = app;
        ServerClient client = new ServerClient(new ValueMapper((byte) 1));
        // The client is stored in AppState so that the activity built below finds this connection.
        AppState.connection = client;
        // Connects on loopback to the LocalServer's port with the nickname me; the other options
        // are left null.
        client.connect(new ConnectOptions("127.0.0.1", server.socket.getLocalPort(), null, "me", null, null, null));
        server.serve();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets the Compose content compose and lay out, so the layout tree
        // searched below is filled.
        ShadowLooper.idleMainLooper();
        // The ComposeView is the first child of the content view, and its root LayoutNode is the
        // tree searched for the button.
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ValueProvider share = shareButton(view.root);
        assertNotNull("no share button", share);
        // getValue runs the button's click action; the looper is idled again so the share choices
        // are showing before touch looks for the choice in the latest dialog.
        share.getValue();
        ShadowLooper.idleMainLooper();
        touch(ChannelMenuJoinTest.latestDialog(), choice);
    }

    /** The click action of the button that shows the screen-share icon. */
    private static ValueProvider shareButton(LayoutNode node) {
        // One-element arrays act as out parameters that find fills.
        ComposeModifier[] clickable = {null};
        find(node.modifier, ClickableElement.class, clickable);
        ComposeModifier[] icon = {null};
        // The icon is looked for only on a node with exactly one child: the button's own modifier
        // must carry the click, and that child's modifier the drawing.
        if (node.children.size == 1) {
            find(((LayoutNode) node.children.content[0]).modifier, DrawBehindElement.class, icon);
        }
        // The icon is compared by reference with Shadows.screenShareIcon, so an IconButtons
        // drawing any other icon is passed over.
        if (clickable[0] != null && icon[0] != null && ((DrawBehindElement) icon[0]).onDraw instanceof IconButtons
                && ((IconButtons) ((DrawBehindElement) icon[0]).onDraw).icon == Shadows.screenShareIcon) {
            return ((ClickableElement) clickable[0]).onClick;
        }
        ValueProvider found = null;
        // Otherwise the children are searched depth-first and the first match ends the loop; null
        // means no share button under this node.
        for (int i = 0; found == null && i < node.children.size; i++) {
            found = shareButton((LayoutNode) node.children.content[i]);
        }
        return found;
    }

    private static void find(ComposeModifier modifier, Class kind, ComposeModifier[] found) {
        // A CombinedModifier is walked outer then inner, and each match overwrites found[0], so
        // when a chain holds two of the kind the inner one is kept.
        if (modifier instanceof CombinedModifier) {
            find(((CombinedModifier) modifier).outer, kind, found);
            find(((CombinedModifier) modifier).inner, kind, found);
        } else if (kind.isInstance(modifier)) {
            found[0] = modifier;
        }
    }
}
