/*
 * Drives the whole watch path under Robolectric: a ServerClient on a LocalServer, MainActivity's
 * Compose screen, the WebRTC peer connection kept in AppState.fileSession and the call screen's
 * viewer. The server side is scripted with server.send and server.next. For state updates that
 * arrive from the connection, the test polls AppState.state up to 100 times, 50 ms apart, five
 * seconds in all, before each check that needs them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import io.github.syratia.pocketts.MainActivity;
import io.github.syratia.pocketts.ScreenTexts;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.VideoFrame;

/**
 * Watching a stream the server announces: the streamer's menu in the channel list offers Watch
 * stream, which asks the server to join it, the
 * streamer's offer that comes back is answered through streamsignaling, its picture's track
 * reaches the call screen's viewer, and the viewer's picture-in-picture button enters it.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchStreamTest {
    /**
     * A minimal SDP offer with one send-only video section, mid 0, offering H264 as payload 96 and
     * VP8 as 97.
     */
    private static final String OFFER = "v=0\r\no=- 42 1 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
            + "m=video 9 UDP/TLS/RTP/SAVPF 96 97\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\na=sendonly\r\na=msid:share video0\r\n"
            + "a=rtpmap:96 H264/90000\r\na=fmtp:96 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=640c1f\r\na=rtpmap:97 VP8/90000\r\n";
    private final LocalServer server = new LocalServer();

    @After
    public void tearDown() throws Exception {
        server.close();
        // AppState.connection is static, so it is cleared for the next test.
        AppState.connection = null;
    }

    @Test
    public void watchingBobsAnnouncedStreamAnswersHisOfferAndShowsHisPicture() throws Exception {
        // The app's connection to a local server, which puts us (7) and bob (8) in channel 5.
        AppState.appContext = RuntimeEnvironment.getApplication();
        ServerClient client = new ServerClient(new ValueMapper((byte) 1));
        AppState.connection = client;
        // Connects on loopback to the LocalServer's port with the nickname me.
        client.connect(new ConnectOptions("127.0.0.1", server.socket.getLocalPort(), null, "me", null, null, null));
        server.serve();
        // The server announces stream s1 from client 8, bob; the loop below waits until the UI
        // state maps 8 to s1 so that bob's menu can offer Watch stream.
        server.send("notifystreamstarted id=s1 clid=8");
        for (int i = 0; i < 100 && !"s1".equals(((UiState) AppState.state.getValue()).streams.get(8)); i++) {
            Thread.sleep(50);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs composition so the channel list can be touched.
        ShadowLooper.idleMainLooper();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        // We tap bob in the channel list and watch his stream from his menu: the app asks to join it.
        ScreenTexts.touch(view, "bob");
        // The Watch stream label is taken from the debug build's R class, so the match follows
        // whatever text that resource holds.
        ScreenTexts.touch(ChannelMenuJoinTest.latestDialog(), activity.getString(app.shengqiao.ts.debug.R.string.stream_watch));
        String join = server.next("joinstreamrequest");
        // The join request names the stream and bob with an empty message and is_remove=0; only
        // the start of return_code is fixed.
        assertTrue(join, join.startsWith("joinstreamrequest id=s1 clid=8 msg= is_remove=0 return_code=stream-join-"));

        // Bob's offer comes back; our answer goes out to him, receiving his picture.
        server.send(CommandCodec.encode("notifyrespondjoinstreamrequest", new Pair("id", "s1"), new Pair("clid", 8), new Pair("decision", 1), new Pair("offer", OFFER)));
        // The answer is expected inside a streamsignaling command as a JSON answer; in command
        // text spaces appear as \s, which is why the check below looks for m=video\s9.
        String answer = server.next("streamsignaling id=s1 clid=8 json={\"cmd\":\"answer\",\"args\":{\"answer\":\"v=0");
        // a=recvonly shows the answer only receives, matching the offer's send-only video.
        assertTrue(answer, answer.contains("m=video\\s9\\sUDP/TLS/RTP/SAVPF\\s96") && answer.contains("a=recvonly"));
        // The peer connection is read back to check that the offer became its remote description.
        PeerConnection connection = (PeerConnection) AppState.fileSession.streamState.connection;
        assertEquals(SessionDescription.Type.OFFER, connection.getRemoteDescription().type);
        CallState stream = null;
        // watchVideo is set once bob's track reaches the call state; the loop waits up to five
        // seconds for it.
        for (int i = 0; i < 100 && (stream == null || stream.watchVideo == null); i++) {
            Thread.sleep(50);
            stream = ((UiState) AppState.state.getValue()).stream;
        }
        assertEquals(8, stream.watching);
        assertNotNull(stream.watchVideo);

        // The call screen shows bob's stream; its picture-in-picture button enters the small window.
        ShadowLooper.idleMainLooper();
        // After idling, the call screen's texts must name bob's stream.
        assertTrue(ScreenTexts.texts(view.root).toString(), ScreenTexts.texts(view.root).contains("Stream from bob"));
        // A 640 by 360 frame is handed to the viewer; once the looper has run, FileUtil.lastWidth
        // is expected to hold its width.
        stream.watchVideo.onFrame(new VideoFrame(new Picture(), 0, 0L));
        ShadowLooper.idleMainLooper();
        assertEquals(640, FileUtil.lastWidth);
        // Runs the click bound to the call action named pictureInPicture, after which the activity
        // must report picture-in-picture mode.
        action(view.root, "pictureInPicture").getValue();
        assertTrue(activity.isInPictureInPictureMode());
    }

    /** A 640x360 picture from bob. */
    private static final class Picture implements VideoFrame.Buffer {
        public int getWidth() {
            return 640;
        }

        public int getHeight() {
            return 360;
        }

        /**
         * retain and release do nothing, as this picture holds nothing to count.
         */
        public void retain() {
        }

        public void release() {
        }
    }

    /** The click action of the screen's button that calls the call action named name. */
    private static ValueProvider action(Object at, String name) {
        // Depth-first search: a LayoutNode's own modifier before its children, a
        // CombinedModifier's outer before its inner; the first match is returned, or null if there
        // is none.
        ValueProvider found = null;
        if (at instanceof LayoutNode) {
            found = action(((LayoutNode) at).modifier, name);
            for (int i = 0; found == null && i < ((LayoutNode) at).children.size; i++) {
                found = action(((LayoutNode) at).children.content[i], name);
            }
        } else if (at instanceof CombinedModifier) {
            found = action(((CombinedModifier) at).outer, name);
            found = found != null ? found : action(((CombinedModifier) at).inner, name);
        } else if (at instanceof ClickableElement && ((ClickableElement) at).onClick instanceof FunctionReferenceBase
                && name.equals(((FunctionReferenceBase) ((ClickableElement) at).onClick).name)) {
            found = ((ClickableElement) at).onClick;
        }
        return found;
    }
}
