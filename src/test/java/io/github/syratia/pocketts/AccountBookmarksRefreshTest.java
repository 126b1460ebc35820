/*
 * Checks the servers tab's refresh against a local account service in two cases. In the first, the
 * login reply carries a random bookmark key wrapped under a key derived from the login, and a
 * /synchronization handler returns one bookmark encrypted under that key; the tab must then show
 * the bookmark's address. In the second, the plain service gives no key, and the refresh must stop
 * at the key error without asking for server items. refreshedServersTab holds the shared sign-in,
 * tap and wait steps and restores the process-wide settings.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.texts;
import static io.github.syratia.pocketts.ScreenTexts.touch;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.sun.net.httpserver.HttpsServer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ByteArrayUtils;
import unnamed.CertificateCleaner;
import unnamed.CloudClient;
import unnamed.CloudSyncManager;
import unnamed.ComposeView;
import unnamed.LoginLambda;
import unnamed.UpdateProvider;

/**
 * The account's bookmarks: signed in with a login whose reply carries the wrapped bookmark key,
 * the servers tab's refresh fetches the account's server items, decrypts them with that key and
 * lists the bookmark by its name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccountBookmarksRefreshTest {
    @Test
    public void refreshingTheServersTabShowsTheAccountsDecryptedBookmarks() throws Exception {
        DeviceKeyStore.install();
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        HttpsServer server = AccountSignInTest.localAccountService(calls);
        // A new random 32-byte key is made each run, so AES-256; the app can learn it only by
        // unwrapping it from the login reply.
        byte[] bookmarkKey = new byte[32];
        new SecureRandom().nextBytes(bookmarkKey);
        // The login reply also carries the bookmark key, wrapped with AES-GCM under the key derived from the login.
        server.createContext("/authentication", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] reply;
            try {
                // The salt joins the account, a fixed label and the password. PBKDF2 with
                // HMAC-SHA512, 10000 rounds and 256 bits gives the 32-byte AES key, which the app
                // must derive the same way.
                byte[] salt = ("alice" + "ts3Bookmarks" + "secret").getBytes(StandardCharsets.UTF_8);
                byte[] loginKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512")
                        .generateSecret(new PBEKeySpec("secret".toCharArray(), salt, 10000, 256)).getEncoded();
                byte[] iv = new byte[12];
                new SecureRandom().nextBytes(iv);
                Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
                // A new 12-byte IV and a 128-bit tag are used, so sealing the 32-byte key gives 48
                // bytes: the ciphertext first, then the tag.
                gcm.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(loginKey, "AES"), new GCMParameterSpec(128, iv));
                byte[] sealed = gcm.doFinal(bookmarkKey);
                // The wrapped form reorders these parts: a leading byte 1, the 16-byte tag, the
                // 12-byte IV, then the 32-byte ciphertext, 61 bytes in all.
                byte[] wrapped = concat(new byte[] {1}, Arrays.copyOfRange(sealed, 32, 48), iv, Arrays.copyOfRange(sealed, 0, 32));
                // The reply has the same session and user fields as the plain login reply, plus
                // the wrapped key in field 1.
                reply = concat(CertificateCleaner.encodeLongField(5, 200L), CertificateCleaner.encodeStringField(2, "session-1"),
                        CertificateCleaner.encodeStringField(8, "alice"), CertificateCleaner.encodeBytesField(1, wrapped));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            AccountSignInTest.answer(exchange, reply);
        });
        // The server items: one bookmark, encrypted under the bookmark key (AES counter mode, SHA-512 of the plain item after it).
        server.createContext("/synchronization", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String method = new String(body, 1, body[0], StandardCharsets.US_ASCII);
            List fields = CertificateCleaner.decodeFields(Arrays.copyOfRange(body, 1 + body[0], body.length));
            // Each request is logged as its method and session, such as requestServerItems
            // session-1.
            calls.add(method + " " + CertificateCleaner.getStringField(1, fields));
            byte[] plain = concat(CertificateCleaner.encodeStringField(2, "bm-1"), CertificateCleaner.encodeBytesField(16,
                    concat(CertificateCleaner.encodeStringField(1, "Lan Party"), CertificateCleaner.encodeStringField(2, "127.0.0.1"),
                            CertificateCleaner.encodeLongField(3, 10000L))));
            byte[] encrypted;
            try {
                encrypted = encrypt(bookmarkKey, plain);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // The encrypted item goes in field 3 next to its id, and the reply nests it inside
            // field 3 within field 2.
            byte[] item = concat(CertificateCleaner.encodeStringField(1, "bm-1"), CertificateCleaner.encodeBytesField(3, encrypted));
            AccountSignInTest.answer(exchange, concat(CertificateCleaner.encodeLongField(1, 300L),
                    CertificateCleaner.encodeBytesField(2, CertificateCleaner.encodeBytesField(3, item))));
        });
        // Waiting for the bookmark's name shows that decryption worked before the address is
        // checked.
        List<String> shown = refreshedServersTab(server, calls, "Lan Party");
        assertTrue(shown.toString(), shown.contains("127.0.0.1:10000"));
        assertTrue(calls.toString(), calls.contains("requestServerItems session-1"));
    }

    @Test
    public void withoutABookmarkKeyTheRefreshEndsInTheKeyError() throws Exception {
        DeviceKeyStore.install();
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        // This login reply carries no bookmark key.
        List<String> shown = refreshedServersTab(AccountSignInTest.localAccountService(calls), calls, "BOOKMARK_KEY_MISSING");
        // The servers tab's banner tells that the bookmarks are still locked.
        assertTrue(shown.toString(), shown.contains("账号已登录，书签暂未解锁。可到“我的”重新验证账号。"));
        // The root handler logs unknown paths with a question mark, so the absence of this entry
        // shows the refresh never asked for server items.
        assertFalse(calls.toString(), calls.contains("synchronization/requestServerItems?"));
    }

    /** Signs in as alice against server, taps the servers tab's refresh and waits until expected shows; the texts shown then. */
    private static List<String> refreshedServersTab(HttpsServer server, List<String> calls, String expected) throws Exception {
        // The API base is swapped to the local server; finally restores it and resets the default
        // socket factory that localAccountService replaced.
        String oldBase = CloudClient.apiBase;
        CloudClient.apiBase = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            CloudSyncManager cloudSync = ((UpdateProvider) activity.pocketContainer.getValue()).cloudSync;
            // Sign-in is done in code, then the test waits for the first sync so the home screen
            // with the servers tab is up.
            new LoginLambda(cloudSync, (byte) 4).login("alice", "secret", null);
            AccountSignInTest.waitForFirstSync(cloudSync);

            ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            touch(view, "刷新服务器");
            // This polls up to 400 times, 25 ms apart, idling the main looper between polls.
            for (int i = 0; i < 400 && !texts(view.root).contains(expected); i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(calls + " " + texts(view.root), texts(view.root).contains(expected));
            return texts(view.root);
        } finally {
            CloudClient.apiBase = oldBase;
            // The factory is reset to the platform default rather than a saved one, because the
            // caller built the server, and so replaced the default, before this method starts.
            HttpsURLConnection.setDefaultSSLSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
            server.stop(0);
        }
    }

    /** A counter block, the plain text xor the AES keystream of that counter (counted up from its first byte), and the plain text's SHA-512. */
    private static byte[] encrypt(byte[] key, byte[] plain) throws Exception {
        // A random 16-byte starting counter; a copy is kept as start, because the loop changes
        // counter and the output must carry its first value.
        byte[] counter = new byte[16];
        new SecureRandom().nextBytes(counter);
        byte[] start = counter.clone();
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] out = new byte[plain.length];
        for (int position = 0; position < plain.length; position += 16) {
            // Each 16-byte keystream block is AES of the current counter, and the last block may
            // use only part of its keystream.
            byte[] stream = aes.doFinal(counter);
            for (int j = 0; j < 16 && position + j < plain.length; j++) {
                out[position + j] = (byte) (plain[position + j] ^ stream[j]);
            }
            // This adds one to the counter as a little-endian number: byte 0 is incremented, and
            // while a byte wraps to 0 the carry moves to the next byte, so ff 00 becomes 00 01.
            for (int k = 0; k < 16 && ++counter[k] == 0; k++) {
            }
        }
        // The output is start, then the ciphertext, then the 64-byte digest of the plain text; a
        // 40-byte item uses three counters and gives 16 + 40 + 64 = 120 bytes.
        return concat(start, out, MessageDigest.getInstance("SHA-512").digest(plain));
    }

    private static byte[] concat(byte[]... parts) {
        byte[] all = new byte[0];
        for (byte[] part : parts) {
            all = ByteArrayUtils.concat(all, part);
        }
        return all;
    }
}
