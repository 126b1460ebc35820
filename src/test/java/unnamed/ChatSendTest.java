/*
 * One test drives a chat message through the whole path. It connects to a LocalServer, composes
 * the call screen with the chat tab open, types through the view's input connection, taps send,
 * reads the command at the server, echoes it back as notifytextmessage, and polls AppState until
 * the echo lands and shows on screen. It then checks that a private message stays unread until its
 * chat is selected. showChat and callScreen host CallScreen by hand inside a restart group, so
 * state changes recompose it. elements flattens the layout tree into modifiers, which find and
 * assertShownLast search.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import io.github.syratia.pocketts.MainActivity;
import io.github.syratia.pocketts.ScreenTexts;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChatSendTest {
    private final LocalServer server = new LocalServer();
    private ComposeView view;

    @Test
    public void aMessageTypedInTheChatShownGoesOutToItsTargetEscapedAndItsEchoShowsInThatChat() throws Exception {
        // The app's connection to a local server, which puts us (7) and bob (8) in channel 5.
        AppState.appContext = RuntimeEnvironment.getApplication();
        ServerClient client = new ServerClient(new ValueMapper((byte) 1));
        AppState.connection = client;
        client.connect(new ConnectOptions("127.0.0.1", server.socket.getLocalPort(), null, "me", null, null, null));
        server.serve();
        // initserver ends the connect: the app shows the session as connected.
        assertEquals(ConnectionStatus.CONNECTED, ((UiState) AppState.state.getValue()).phase);

        // The call screen with its chat tab open, on the own channel's chat.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MutableState selected = StateFactoryKt.mutableStateOf(new ChannelId(5));
        view = showChat(activity, selected);

        String command = typeAndSend("  hello world|1\\2 ");
        // The input "  hello world|1\2 " is trimmed, then space becomes \s, | becomes \p and \
        // becomes \\, giving hello\sworld\p1\\2.
        assertTrue(command, command.startsWith("sendtextmessage targetmode=2 target=5 msg=hello\\sworld\\p1\\\\2 return_code="));
        // invokerid=7 is the own client, so this is the echo of our own message.
        server.send("notifytextmessage targetmode=2 msg=hello\\sworld\\p1\\\\2 invokerid=7 invokername=me invokeruid=uid7");
        assertShownLast(new ChannelId(5), "hello world|1\\2");

        // Bob writes privately: unread while the channel chat is open, read once his chat is.
        server.send("notifytextmessage targetmode=1 target=7 msg=psst invokerid=8 invokername=bob invokeruid=uid8");
        // The loop polls up to 100 times, 50 ms apart, because the message arrives on the client's
        // own thread.
        for (int i = 0; i < 100 && !((UiState) AppState.state.getValue()).unread.contains(new UserIdentity("uid8")); i++) {
            Thread.sleep(50);
        }
        assertTrue(((UiState) AppState.state.getValue()).unread.contains(new UserIdentity("uid8")));
        // Selecting bob's identity switches the chat tab to his private chat.
        selected.setValue(new UserIdentity("uid8"));
        assertShownLast(new UserIdentity("uid8"), "psst");
        ShadowLooper.idleMainLooper();
        // Once the private chat has been composed, it is no longer unread.
        assertFalse(((UiState) AppState.state.getValue()).unread.contains(new UserIdentity("uid8")));
        command = typeAndSend("ok then");
        // A private reply uses targetmode=1 with bob's client id 8.
        assertTrue(command, command.startsWith("sendtextmessage targetmode=1 target=8 msg=ok\\sthen return_code="));
        server.send("notifytextmessage targetmode=1 target=8 msg=ok\\sthen invokerid=7 invokername=me invokeruid=uid7");
        assertShownLast(new UserIdentity("uid8"), "ok then");
        server.close();
    }

    /** Composes the activity's call screen with its chat tab open on the chat selected holds. */
    static ComposeView showChat(MainActivity activity, MutableState selected) {
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Index 0 holds the chat tab, indexes 1 to 6 hold false and the rest hold null. CallScreen
        // gets indexes 0 to 10.
        MutableState[] flags = new MutableState[12];
        for (int i = 0; i < flags.length; i++) {
            flags[i] = StateFactoryKt.mutableStateOf(i == 0 ? ChatTab.CHAT : i < 7 ? Boolean.FALSE : null);
        }
        view.setContent((c, changed) -> callScreen((Composer) c, selected, flags));
        return view;
    }

    /** The call screen over the app's state, restarted as the state changes. */
    private static Object callScreen(Composer composer, MutableState selected, MutableState[] flags) {
        composer.startRestartGroup(1);
        // The app's ui state is collected through the composer, so a change to it marks this group
        // for recomposition.
        UiState state = (UiState) ResultCallback.collectState(AppState.uiState, composer).getValue();
        // The box node filling the screen is closed by endNode below.
        ConfirmDialogs.startNode(composer, BoxUtil.boxPolicy(AppUtil.topStart, false), SizeModifiers.fillMaxSize(ModifierRoot.INSTANCE));
        new CallScreen(state, () -> Unit.INSTANCE, section -> Unit.INSTANCE, flags[1], EmptyList.INSTANCE, "Local", flags[2], flags[3], null, 0, false,
                flags[0], flags[4], false, VoicePanel.channelEntries(state.tree), flags[5], flags[6], flags[7], flags[8], flags[9], flags[10], selected)
                .invoke(composer, 6);
        composer.endNode();
        // endRestartGroup returns a scope only if something inside read state. Setting updateScope
        // lets the recomposer rerun callScreen by itself when that state changes.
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
        // The second argument 1 to commitText puts the cursor after the committed text.
        view.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
        ShadowLooper.idleMainLooper();
        ScreenTexts.touch(view, "\u53d1\u9001");
        // This blocks until the server receives a sendtextmessage, which is then returned.
        return server.next("sendtextmessage");
    }

    /** Waits for text as the last line of target's chat, then finds it on the screen. */
    private void assertShownLast(MessageTarget target, String text) throws Exception {
        List messages = null;
        // The loop retries while the target has no chat yet or its last message differs, up to 100
        // times, 50 ms apart.
        for (int i = 0; i < 100 && (messages == null || !((ChatMessage) messages.get(messages.size() - 1)).text.equals(text)); i++) {
            Thread.sleep(50);
            messages = (List) ((UiState) AppState.state.getValue()).chat.get(target);
        }
        assertEquals(text, ((ChatMessage) messages.get(messages.size() - 1)).text);
        // Idling lets the UI recompose with the new message before the screen is searched.
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        for (Object item : elements(view.root, new ArrayList<>())) {
            if (item instanceof TextElement) {
                texts.add(((TextElement) item).text.text);
            }
        }
        assertTrue(texts.toString(), texts.contains(text));
    }

    /**
     * This returns the first match in tree order, or fails the test if there is none.
     */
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
        // A layout node yields its own modifier first and then each child in order, read from the
        // children's backing array up to their size.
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
            // Leaf modifiers are kept as they are, except that a clickable is replaced by its
            // click handler.
            found.add(at instanceof ClickableElement ? ((ClickableElement) at).onClick : at);
        }
        return found;
    }
}
