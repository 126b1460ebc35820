package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import io.github.syratia.pocketts.MainActivity;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChatSendTest {
    private DatagramSocket server;
    private ServerClient client;
    private ComposeView view;
    private final BlockingQueue<String> commands = new LinkedBlockingQueue<>();
    private int serverId;

    @Test
    public void aMessageTypedInTheChatShownGoesOutToItsTargetEscapedAndItsEchoShowsInThatChat() throws Exception {
        // The app's connection to a local server, which puts us (7) and bob (8) in channel 5.
        AppState.appContext = RuntimeEnvironment.getApplication();
        server = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        client = new ServerClient(new ValueMapper((byte) 1));
        AppState.connection = client;
        client.connect(new ConnectOptions("127.0.0.1", server.getLocalPort(), null, "me", null, null, null));
        DatagramPacket first = new DatagramPacket(new byte[4096], 4096);
        server.receive(first);
        server.connect(first.getSocketAddress());
        Thread serving = new Thread(this::serve);
        serving.setDaemon(true);
        serving.start();
        send("initserver aclid=7 virtualserver_name=Local");
        send("channellist cid=5 channel_name=Lobby");
        send("notifycliententerview ctid=5 clid=7 client_nickname=me client_unique_identifier=uid7 client_type=0|clid=8 client_nickname=bob"
                + " client_unique_identifier=uid8 client_type=0");
        for (int i = 0; i < 100 && ((UiState) AppState.state.getValue()).ownChannel != 5; i++) {
            Thread.sleep(50);
        }
        // initserver ends the connect: the app shows the session as connected.
        assertEquals(ConnectionStatus.CONNECTED, ((UiState) AppState.state.getValue()).phase);

        // The call screen with its chat tab open, on the own channel's chat.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        MutableState selected = StateFactoryKt.mutableStateOf(new ChannelId(5));
        MutableState[] flags = new MutableState[12];
        for (int i = 0; i < flags.length; i++) {
            flags[i] = StateFactoryKt.mutableStateOf(i == 0 ? ChatTab.CHAT : i < 7 ? Boolean.FALSE : null);
        }
        view.setContent((c, changed) -> callScreen((Composer) c, selected, flags));

        String command = typeAndSend("  hello world|1\\2 ");
        assertTrue(command, command.startsWith("sendtextmessage targetmode=2 target=5 msg=hello\\sworld\\p1\\\\2 return_code="));
        send("notifytextmessage targetmode=2 msg=hello\\sworld\\p1\\\\2 invokerid=7 invokername=me invokeruid=uid7");
        assertShownLast(new ChannelId(5), "hello world|1\\2");

        // Bob writes privately, which opens his chat; what we answer there goes to him.
        send("notifytextmessage targetmode=1 target=7 msg=psst invokerid=8 invokername=bob invokeruid=uid8");
        selected.setValue(new UserIdentity("uid8"));
        assertShownLast(new UserIdentity("uid8"), "psst");
        command = typeAndSend("ok then");
        assertTrue(command, command.startsWith("sendtextmessage targetmode=1 target=8 msg=ok\\sthen return_code="));
        send("notifytextmessage targetmode=1 target=8 msg=ok\\sthen invokerid=7 invokername=me invokeruid=uid7");
        assertShownLast(new UserIdentity("uid8"), "ok then");
        server.close();
    }

    /** The call screen over the app's state, restarted as the state changes. */
    private static Object callScreen(Composer composer, MutableState selected, MutableState[] flags) {
        composer.startRestartGroup(1);
        UiState state = (UiState) ResultCallback.collectState(AppState.uiState, composer).getValue();
        ConfirmDialogs.startNode(composer, BoxUtil.boxPolicy(AppUtil.topStart, false), SizeModifiers.fillMaxSize(ModifierRoot.INSTANCE));
        new CallScreen(state, () -> Unit.INSTANCE, section -> Unit.INSTANCE, flags[1], EmptyList.INSTANCE, "Local", flags[2], flags[3], null, 0, false,
                flags[0], flags[4], false, VoicePanel.channelEntries(state.tree), flags[5], flags[6], flags[7], flags[8], flags[9], flags[10], selected)
                .invoke(composer, 6);
        composer.endNode();
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = (c, changed) -> callScreen((Composer) c, selected, flags);
        }
        return Unit.INSTANCE;
    }

    /** Taps the chat's input line, types text, taps send; the command the server gets. */
    private String typeAndSend(String text) throws Exception {
        ShadowLooper.idleMainLooper();
        ((ValueProvider) find(TextFieldSession.class)).getValue();
        view.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
        ShadowLooper.idleMainLooper();
        ((ValueProvider) find(ResumableTask.class)).getValue();
        String command = "";
        while (command != null && !command.startsWith("sendtextmessage")) {
            command = commands.poll(5, TimeUnit.SECONDS);
        }
        return command;
    }

    /** Waits for text as the last line of target's chat, then finds it on the screen. */
    private void assertShownLast(MessageTarget target, String text) throws Exception {
        List messages = null;
        for (int i = 0; i < 100 && (messages == null || !((ChatMessage) messages.get(messages.size() - 1)).text.equals(text)); i++) {
            Thread.sleep(50);
            messages = (List) ((UiState) AppState.state.getValue()).chat.get(target);
        }
        assertEquals(text, ((ChatMessage) messages.get(messages.size() - 1)).text);
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        for (Object item : elements(view.root, new ArrayList<>())) {
            if (item instanceof TextElement) {
                texts.add(((TextElement) item).text.text);
            }
        }
        assertTrue(texts.toString(), texts.contains(text));
    }

    private Object find(Class type) {
        for (Object item : elements(view.root, new ArrayList<>())) {
            if (type.isInstance(item)) {
                return item;
            }
        }
        throw new AssertionError("no " + type);
    }

    /** The modifiers of the tree, with the click handlers of clickables in their place. */
    private static List<Object> elements(Object at, List<Object> found) {
        if (at instanceof LayoutNode) {
            LayoutNode node = (LayoutNode) at;
            elements(node.modifier, found);
            for (int i = 0; i < node.children.size; i++) {
                elements(node.children.content[i], found);
            }
        } else if (at instanceof CombinedModifier) {
            elements(((CombinedModifier) at).outer, found);
            elements(((CombinedModifier) at).inner, found);
        } else {
            found.add(at instanceof ClickableElement ? ((ClickableElement) at).onClick : at);
        }
        return found;
    }

    /** The server's side: answers the client's keepalives and keeps the commands it gets. */
    private void serve() {
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
                server.receive(packet);
                byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
                if ((data[12] & 15) == 4) {
                    byte[] pong = client.seal(new byte[]{0, 0, 5}, new byte[]{data[8], data[9]}, false);
                    server.send(new DatagramPacket(pong, pong.length));
                } else if ((data[12] & 15) == 2) {
                    byte[] key = Crypto.pathPart1Bytes;
                    byte[] body = Crypto.aesCtrEncrypt(key, Crypto.aesCmacWithPrefix(key, Crypto.pathPart2Bytes, 0), Arrays.copyOfRange(data, 13, data.length));
                    commands.add(new String(body, StandardCharsets.UTF_8));
                }
            }
        } catch (Exception closed) {
            // The test is over.
        }
    }

    /** Sends a command to the client as the server's next command packet. */
    private void send(String command) throws Exception {
        int id = serverId++;
        byte[] packet = client.seal(new byte[]{(byte) (id >> 8), (byte) id, 2}, command.getBytes(StandardCharsets.UTF_8), false);
        server.send(new DatagramPacket(packet, packet.length));
    }
}
