package io.github.syratia.pocketts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ByteArrayUtils;
import unnamed.CertificateCleaner;
import unnamed.CloudClient;
import unnamed.CloudSyncManager;
import unnamed.LoginLambda;
import unnamed.LoginUiState;
import unnamed.UpdateProvider;

@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest {
    @Test
    public void signingInPublishesTheSignedInAccountAndItsFirstContactSync() throws Exception {
        DeviceKeyStore.install();
        List<String> calls = new ArrayList<>();
        javax.net.ssl.SSLSocketFactory oldTls = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsServer server = localAccountService(calls);
        String oldBase = CloudClient.apiBase;
        CloudClient.apiBase = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            CloudSyncManager cloudSync = ((UpdateProvider) activity.pocketContainer.getValue()).cloudSync;
            // The account restore the app starts with runs first, as it does before the sign-in page shows.
            Job restore = (Job) cloudSync.getScope().getCoroutineContext().get(Job.Key);
            for (int i = 0; i < 400 && restore.getChildren().iterator().hasNext(); i++) {
                Thread.sleep(25);
            }
            // The sign-in page's action, as the sign-in form's submit button calls it.
            new LoginLambda(cloudSync, (byte) 4).login(" alice ", "secret", null);
            LoginUiState state = waitForFirstSync(cloudSync);
            assertTrue(calls.toString(), state.signedIn);
            assertEquals("alice", state.username);
            assertNull(state.errorMessage);
            assertEquals(1, state.listItems.size());
            assertEquals("bob-uid", state.listItems.get(0).identifier);
            assertTrue(calls.toString(), calls.contains("authentication/login user=alice device=" + cloudSync.deviceId));
        } finally {
            CloudClient.apiBase = oldBase;
            HttpsURLConnection.setDefaultSSLSocketFactory(oldTls);
            server.stop(0);
        }
    }

    /** Waits until the first contact sync after sign-in has ended. */
    static LoginUiState waitForFirstSync(CloudSyncManager cloudSync) throws InterruptedException {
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

    /** An HTTPS account service on 127.0.0.1 answering the login, contact list, chat account and account data calls, and the account's chat server. */
    static HttpsServer localAccountService(List<String> calls) throws Exception {
        File keys = File.createTempFile("account-service", ".p12");
        keys.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "local", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "changeit")
                .redirectErrorStream(true).start();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, "changeit".toCharArray());
        }
        keys.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            int nameLength = body[0];
            String method = new String(body, 1, nameLength, StandardCharsets.US_ASCII);
            List fields = CertificateCleaner.decodeFields(java.util.Arrays.copyOfRange(body, 1 + nameLength, body.length));
            String call = exchange.getRequestURI().getPath().substring(1) + "/" + method;
            byte[] reply;
            if (call.equals("authentication/login")) {
                calls.add(call + " user=" + CertificateCleaner.getStringField(1, fields) + " device=" + CertificateCleaner.getStringField(7, fields));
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
                calls.add(call + "?");
                reply = null;
            }
            answer(exchange, reply);
        });
        // The chat server: its login, one room, and the messages sent to it, which the syncs after carry.
        List<String> sent = new ArrayList<>();
        server.createContext("/_matrix/client/v3/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/_matrix/client/v3".length());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply = null;
            if (path.equals("/login")) {
                calls.add("chat login " + body);
                reply = "{\"access_token\":\"chat-token\"}";
            } else if (!"Bearer chat-token".equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                calls.add("chat " + path + "?");
            } else if (path.equals("/sync")) {
                calls.add("chat sync");
                reply = "{\"next_batch\":\"s" + sent.size() + "\",\"rooms\":{\"join\":{\"!lan:127.0.0.1\":{\"state\":{\"events\":[{\"type\":\"m.room.name\","
                        + "\"content\":{\"name\":\"LAN party\"}}]},\"timeline\":{\"events\":[" + String.join(",", sent) + "]}}}}}";
            } else if (path.startsWith("/rooms/") && exchange.getRequestMethod().equals("PUT")) {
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

    /** Answers with reply, or with 404 where there is none. */
    static void answer(HttpExchange exchange, byte[] reply) throws IOException {
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] concat(byte[]... parts) {
        byte[] all = new byte[0];
        for (byte[] part : parts) {
            all = ByteArrayUtils.concat(all, part);
        }
        return all;
    }
}
