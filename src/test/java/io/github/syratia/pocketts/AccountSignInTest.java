package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.click;
import static io.github.syratia.pocketts.ScreenTexts.dialog;
import static io.github.syratia.pocketts.ScreenTexts.texts;
import static io.github.syratia.pocketts.ScreenTexts.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.shengqiao.ts.debug.R;

import unnamed.ByteArrayUtils;
import unnamed.CertificateCleaner;
import unnamed.CloudClient;
import unnamed.CloudSyncManager;
import unnamed.ComposeView;
import unnamed.LoginUiState;
import unnamed.UpdateProvider;

@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest {
    /**
     * The list is synchronized because server handler threads add to it while the test thread
     * reads it.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final SSLSocketFactory oldTls = HttpsURLConnection.getDefaultSSLSocketFactory();
    private final String oldBase = CloudClient.apiBase;
    private HttpsServer server;

    @Before
    public void startAccountService() throws Exception {
        DeviceKeyStore.install();
        server = localAccountService(calls);
        // The server asked for port 0, so the base is built from the port it actually bound.
        CloudClient.apiBase = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopAccountService() {
        CloudClient.apiBase = oldBase;
        HttpsURLConnection.setDefaultSSLSocketFactory(oldTls);
        server.stop(0);
    }

    @Test
    public void signingInOnTheSignInPageOpensTheHomePageAndSigningOutLeavesTheAccount() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CloudSyncManager cloudSync = ((UpdateProvider) activity.pocketContainer.getValue()).cloudSync;
        // The account is typed with spaces around it, while the login call and the state expect
        // the bare name, so sign-in must trim it.
        ComposeView view = signIn(activity, " alice ", "secret");
        LoginUiState state = waitForFirstSync(cloudSync);
        assertTrue(calls.toString(), state.signedIn);
        assertEquals("alice", state.username);
        assertNull(state.errorMessage);
        // The service's contact list holds exactly one contact, so the state must list one item
        // with that identifier.
        assertEquals(1, state.listItems.size());
        assertEquals("bob-uid", state.listItems.get(0).identifier);
        // The login call must carry the device id the sync manager holds.
        assertTrue(calls.toString(), calls.contains("authentication/login user=alice device=" + cloudSync.deviceId));
        // The sign-in page gives way to the home page.
        assertFalse(texts(view.root).toString(), texts(view.root).contains("先以访客进入"));

        // Signing out from the account tab asks first, then leaves the account.
        click(view, "我的");
        // Taps the sign-out entry, then the confirm button of the dialog, which is found by the
        // app's remove string.
        click(view, "退出本机账号？");
        click(dialog(), activity.getString(R.string.remove));
        // After sign-out, the sign-in entry shows again, the state is signed out, and the sign-out
        // entry is gone.
        waitFor(view, "登录 TeamSpeak 账号");
        assertFalse(((LoginUiState) cloudSync.stateFlow.getValue()).signedIn);
        assertFalse(texts(view.root).toString(), texts(view.root).contains("退出本机账号？"));
    }

    @Test
    public void aWrongPasswordShowsTheServicesRefusalOnTheSignInPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Any password other than the one the service hashes gets 401, so the page must show
        // HTTP_401 and keep its guest entry.
        ComposeView view = signIn(activity, "alice", "wrong");
        waitFor(view, "HTTP_401");
        assertTrue(calls.toString(), calls.contains("authentication/login refused"));
        assertTrue(texts(view.root).toString(), texts(view.root).contains("先以访客进入"));
        assertFalse(((LoginUiState) ((UpdateProvider) activity.pocketContainer.getValue()).cloudSync.stateFlow.getValue()).signedIn);
    }

    @Test
    public void aTappedFriendShowsTheContactDialogWhoseSendAMessageTellsThereIsNoChatYet() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeView view = signIn(activity, "alice", "secret");
        // The test waits for the sync so the friends list holds the contact before it is tapped.
        waitForFirstSync(((UpdateProvider) activity.pocketContainer.getValue()).cloudSync);
        click(view, "好友");
        waitFor(view, "bob-uid");
        click(view, "bob-uid");
        assertTrue(texts(dialog().root).toString(), texts(dialog().root).contains("bob-uid"));
        // The dialog's send-a-message action shows the no-messages text for that contact, and the
        // close button must leave no dialog showing.
        click(dialog(), "发消息");
        assertTrue(texts(dialog().root).toString(), texts(dialog().root).contains("还没有和bob-uid的云消息。"));
        click(dialog(), activity.getString(R.string.close));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens the sign-in page from the welcome page once the saved account is restored, types the
     * account and the password into its fields and taps its sign-in button; the screen.
     */
    static ComposeView signIn(MainActivity activity, String account, String password) throws InterruptedException {
        // The activity's first content child is the Compose root that the helpers search for
        // texts.
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(view, "登录 TeamSpeak 账号");
        click(view, "登录 TeamSpeak 账号");
        // The two empty fields, the account first.
        click(view, "");
        // A new input connection commits the text to the field just tapped, and idling the looper
        // lets the text settle before the next tap.
        view.onCreateInputConnection(new EditorInfo()).commitText(account, 1);
        ShadowLooper.idleMainLooper();
        // The account field now has text, so the same empty-text tap reaches the password field.
        click(view, "");
        view.onCreateInputConnection(new EditorInfo()).commitText(password, 1);
        ShadowLooper.idleMainLooper();
        // On this page the same label names the sign-in button.
        click(view, "登录 TeamSpeak 账号");
        return view;
    }

    /** Waits until the first contact sync after sign-in has ended. */
    static LoginUiState waitForFirstSync(CloudSyncManager cloudSync) throws InterruptedException {
        // Up to 400 rounds, 25 ms apart. Ready means signed in, not syncing, and with channels
        // loaded; if that never happens, the last state is returned anyway, so the caller's
        // assertions show what went wrong.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            LoginUiState state = (LoginUiState) cloudSync.stateFlow.getValue();
            if (state.signedIn && !state.syncing && !state.channels.isEmpty()) {
                return state;
            }
            Thread.sleep(25);
        }
        return (LoginUiState) cloudSync.stateFlow.getValue();
    }

    /**
     * An HTTPS account service on 127.0.0.1 answering the login (alice, whose password is "secret";
     * any other is refused with 401), contact list, chat account and account data calls, and the
     * account's chat server.
     */
    static HttpsServer localAccountService(List<String> calls) throws Exception {
        SSLContext tls = localTls();
        // The expected password field is the Base64 of PBKDF2-HMAC-SHA512 over the password,
        // salted with account, label and password, at 10000 rounds and 384 bits: 48 bytes, or 64
        // Base64 characters. The app must send exactly this in field 2.
        byte[] salt = ("alice" + "ts3Login" + "secret").getBytes(StandardCharsets.UTF_8);
        String secretHash = Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512")
                .generateSecret(new PBEKeySpec("secret".toCharArray(), salt, 10000, 384)).getEncoded());
        // Port 0 lets the system pick a free port, and backlog 0 leaves the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // Body framing is one byte of name length, the ASCII method name, then the encoded
            // fields; a 5 in body[0] reads the next 5 bytes as the name.
            int nameLength = body[0];
            String method = new String(body, 1, nameLength, StandardCharsets.US_ASCII);
            List fields = CertificateCleaner.decodeFields(java.util.Arrays.copyOfRange(body, 1 + nameLength, body.length));
            // The log key joins the path and the method, such as authentication/login.
            String call = exchange.getRequestURI().getPath().substring(1) + "/" + method;
            byte[] reply;
            // A login whose hash doesn't match is logged and refused with 401 and no body, before
            // any reply is built.
            if (call.equals("authentication/login") && !secretHash.equals(CertificateCleaner.getStringField(2, fields))) {
                calls.add(call + " refused");
                exchange.sendResponseHeaders(401, -1);
                exchange.close();
                return;
            }
            if (call.equals("authentication/login")) {
                calls.add(call + " user=" + CertificateCleaner.getStringField(1, fields) + " device=" + CertificateCleaner.getStringField(7, fields));
                // The reply holds the session id, which the other calls must send back in field 1,
                // and the user name.
                reply = concat(CertificateCleaner.encodeLongField(5, 200L), CertificateCleaner.encodeStringField(2, "session-1"),
                        CertificateCleaner.encodeStringField(8, "alice"));
            } else if (call.equals("tschat/getContactList") && "session-1".equals(CertificateCleaner.getStringField(1, fields))) {
                calls.add(call);
                reply = concat(CertificateCleaner.encodeBytesField(2, CertificateCleaner.encodeLongField(1, 1L)),
                        CertificateCleaner.encodeBytesField(1, concat(CertificateCleaner.encodeStringField(1, "bob-uid"),
                                CertificateCleaner.encodeStringField(2, "met at the lan party"))));
            } else if (call.equals("tschat/createAccount") && "session-1".equals(CertificateCleaner.getStringField(1, fields))) {
                calls.add(call);
                // The account's chat is on this service's own address.
                reply = concat(CertificateCleaner.encodeBytesField(1, CertificateCleaner.encodeLongField(1, 1L)), CertificateCleaner.encodeBytesField(2,
                        concat(CertificateCleaner.encodeStringField(1, "127.0.0.1:" + exchange.getLocalAddress().getPort()),
                                CertificateCleaner.encodeStringField(2, "chat-secret"), CertificateCleaner.encodeStringField(3, "alice"))));
            } else if (call.equals("user/getAccountData")) {
                calls.add(call);
                reply = concat(CertificateCleaner.encodeBytesField(1, CertificateCleaner.encodeLongField(1, 1L)),
                        CertificateCleaner.encodeStringField(2, "alice"), CertificateCleaner.encodeStringField(3, "Alice"));
            } else {
                // Unknown calls are logged with a question mark and answered 404.
                calls.add(call + "?");
                reply = null;
            }
            answer(exchange, reply);
        });
        // The chat server: its login, one room, and the messages sent to it, which the syncs after carry.
        List<String> sent = new ArrayList<>();
        // The chat paths get their own context because the longer matching prefix wins over the
        // root context.
        server.createContext("/_matrix/client/v3/", exchange -> {
            // The path is cut to what follows the client prefix, such as /sync or
            // /rooms/<room>/send/...
            String path = exchange.getRequestURI().getPath().substring("/_matrix/client/v3".length());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply = null;
            // Login needs no token; every later chat call must carry the bearer token it hands
            // out.
            if (path.equals("/login")) {
                calls.add("chat login " + body);
                reply = "{\"access_token\":\"chat-token\"}";
            } else if (!"Bearer chat-token".equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                calls.add("chat " + path + "?");
            } else if (path.equals("/sync")) {
                calls.add("chat sync");
                // Each sync returns a batch token that counts the sent messages, plus the whole
                // timeline so far, so an earlier message shows up in every later sync.
                reply = "{\"next_batch\":\"s" + sent.size() + "\",\"rooms\":{\"join\":{\"!lan:127.0.0.1\":{\"state\":{\"events\":[{\"type\":\"m.room.name\","
                        + "\"content\":{\"name\":\"LAN party\"}}]},\"timeline\":{\"events\":[" + String.join(",", sent) + "]}}}}}";
            } else if (path.startsWith("/rooms/") && exchange.getRequestMethod().equals("PUT")) {
                // Logs the room part of the path and the body, then appends an event built from
                // them; its id is its index, so the first message is $0.
                calls.add("chat send " + path.substring(0, path.indexOf("/send/")) + " " + body);
                sent.add("{\"type\":\"m.room.message\",\"event_id\":\"$" + sent.size() + "\",\"sender\":\"@alice:127.0.0.1\",\"origin_server_ts\":1,\"content\":" + body + "}");
                reply = "{\"event_id\":\"$" + (sent.size() - 1) + "\"}";
            } else {
                calls.add("chat " + path + "?");
            }
            answer(exchange, reply == null ? null : reply.getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        return server;
    }

    /**
     * A TLS context with a key and certificate made for 127.0.0.1, which HTTPS connections now
     * trust by default.
     */
    static SSLContext localTls() throws Exception {
        // This only reserves a temp name; the empty file is removed so keytool creates the
        // keystore at that path.
        File keys = File.createTempFile("account-service", ".p12");
        keys.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "local", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "changeit")
                .redirectErrorStream(true).start();
        // A nonzero exit fails the test here rather than later, when the store is loaded.
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, "changeit".toCharArray());
        }
        // The store is now in memory, so the file is deleted.
        keys.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        // The same store feeds the trust managers, so clients using this context trust the
        // self-signed certificate.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // As a side effect, every HttpsURLConnection made after this trusts the local certificate
        // until a caller puts the old factory back.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return tls;
    }

    /** Answers with reply, or with 404 where there is none. */
    static void answer(HttpExchange exchange, byte[] reply) throws IOException {
        // A length of -1 sends the headers with no body.
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        // The exact length is sent, so the client reads the reply to its end; closing the body
        // stream ends the exchange.
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * Joins the parts in order, starting from an empty array.
     */
    private static byte[] concat(byte[]... parts) {
        byte[] all = new byte[0];
        for (byte[] part : parts) {
            all = ByteArrayUtils.concat(all, part);
        }
        return all;
    }
}
