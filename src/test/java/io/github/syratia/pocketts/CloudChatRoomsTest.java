/*
 * Signs in to the cloud account through the app's UI against a local HTTPS account service taken
 * from AccountSignInTest, then walks to the chat rooms and sends messages. The service records
 * every call it receives in a shared list, so the test can check the calls made on the app's
 * behalf. The client's API base and the default TLS socket factory are swapped for the test and
 * put back in `finally`. The two helpers type into a field and wait for a text, and a timeout
 * failure reports both the recorded calls and the screen.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.click;
import static io.github.syratia.pocketts.ScreenTexts.texts;
import static io.github.syratia.pocketts.ScreenTexts.touch;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.sun.net.httpserver.HttpsServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CloudClient;
import unnamed.ComposeView;
import unnamed.UpdateProvider;

/**
 * The cloud chat: signed in on the sign-in page, the account's chat is connected, so the messages
 * tab lists the chat server's rooms; a room opens, and a message sent from it goes to the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CloudChatRoomsTest {
    @Test
    public void signedInTheMessagesTabListsTheChatRoomsAndARoomSendsAMessage() throws Exception {
        DeviceKeyStore.install();
        // The list is synchronized because the service's threads add calls while the test thread
        // reads it.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        SSLSocketFactory oldTls = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsServer server = AccountSignInTest.localAccountService(calls);
        String oldBase = CloudClient.apiBase;
        // Points the cloud client at the local service for the length of the test.
        CloudClient.apiBase = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // Waits until the first screen offers the guest entry, which shows that the activity
            // is ready.
            await(view, "先以访客进入", calls);
            touch(view, "登录 TeamSpeak 账号");
            type(view, "TeamSpeak 账号", "alice");
            type(view, "密码", "secret");
            click(view, "登录 TeamSpeak 账号");
            // Signed in, back from the sign-in page to the tabs.
            AccountSignInTest.waitForFirstSync(((UpdateProvider) activity.pocketContainer.getValue()).cloudSync);
            // Pressing back leaves the sign-in page for the tabs.
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
            await(view, "消息", calls);
            touch(view, "消息");
            await(view, "LAN party", calls);
            // Both the chat account's creation and a chat sync must have reached the service.
            assertTrue(calls.toString(), calls.contains("tschat/createAccount") && calls.contains("chat sync"));

            touch(view, "LAN party");
            assertTrue(texts(view.root).toString(), texts(view.root).contains("发送"));
            // The room's input line is its only empty text, and it is empty again after each send.
            for (String message : new String[]{"hello from the room", "and again"}) {
                // An empty field name finds the room's input line, since it is the only empty text
                // on screen.
                type(view, "", message);
                touch(view, "发送");
                // The call record the service is expected to log: the room id, then the message as
                // a JSON body.
                String sent = "chat send /rooms/!lan:127.0.0.1 {\"msgtype\":\"m.text\",\"body\":\"" + message + "\"}";
                // Polls for up to about 10 seconds (400 × 25 ms).
                for (int i = 0; i < 400 && !calls.contains(sent); i++) {
                    Thread.sleep(25);
                }
                assertTrue(calls.toString(), calls.contains(sent));
                // The line is emptied, the chat is synced again, and the room shows the message under its sender.
                await(view, "", calls);
                await(view, message, calls);
                List<String> shown = texts(view.root);
                // The sender's full id, shown above the message, must appear as well.
                assertTrue(shown.toString(), shown.contains("") && shown.contains(message) && shown.contains("@alice:127.0.0.1"));
            }
        } finally {
            CloudClient.apiBase = oldBase;
            HttpsURLConnection.setDefaultSSLSocketFactory(oldTls);
            server.stop(0);
        }
    }

    /**
     * Taps the element showing `field`, commits `text` through the input connection, and idles the
     * looper so the screen takes it in.
     */
    private static void type(ComposeView view, String field, String text) {
        click(view, field);
        view.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits up to about 10 seconds for `text` to show, idling the looper on every pass.
     */
    private static void await(ComposeView view, String text, List<String> calls) throws InterruptedException {
        for (int i = 0; i < 400 && !texts(view.root).contains(text); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(calls + " " + texts(view.root), texts(view.root).contains(text));
    }
}
