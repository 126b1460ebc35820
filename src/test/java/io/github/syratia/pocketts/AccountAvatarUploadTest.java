/*
 * Runs the avatar flow against a local HTTPS account service. The test signs in and adds a /user
 * handler that signs an upload address and accepts the upload. It then walks the screens to the
 * document picker, answers it with a generated 400 x 300 PNG, and waits for the saved message.
 * Finally it checks the uploaded bytes and the order of the service calls. The service, the API
 * base address and the default TLS socket factory are process-wide, so all three are restored in
 * the finally block.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.texts;
import static io.github.syratia.pocketts.ScreenTexts.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ByteArrayUtils;
import unnamed.CertificateCleaner;
import unnamed.CloudClient;
import unnamed.CloudSyncManager;
import unnamed.ComposeView;
import unnamed.LoginLambda;
import unnamed.UpdateProvider;

/**
 * Setting the account picture: signed in, the account tab's own row opens the avatar page; a
 * picture picked there goes up as a PNG of at most 320 to the address the account service signs
 * for its hash, the service is asked to take it, and the page says it is saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccountAvatarUploadTest {
    @Test
    public void aPicturePickedOnTheAvatarPageBecomesTheAccountPicture() throws Exception {
        DeviceKeyStore.install();
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        // This is captured before localAccountService runs, because that call replaces the default
        // socket factory with one that trusts its own certificate; the finally block puts this one
        // back.
        javax.net.ssl.SSLSocketFactory oldTls = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsServer server = AccountSignInTest.localAccountService(calls);
        String base = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
        // A one-element array lets the handler lambda, which runs on a server thread, hand the
        // uploaded bytes back to the test.
        byte[][] uploaded = {null};
        // The handler logs the method and path, such as PUT /avatars/<hash>, keeps the body, and
        // answers 200 with no body.
        server.createContext("/avatars/", exchange -> {
            calls.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            uploaded[0] = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        // The client is pointed at the local server here and restored in finally, so later tests
        // see the old base.
        String oldBase = CloudClient.apiBase;
        CloudClient.apiBase = base;
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            CloudSyncManager cloudSync = ((UpdateProvider) activity.pocketContainer.getValue()).cloudSync;
            // Sign-in is done in code rather than through the sign-in page; waitForFirstSync then
            // waits for the first contact sync, so the screens are ready.
            new LoginLambda(cloudSync, (byte) 4).login("alice", "secret", null);
            AccountSignInTest.waitForFirstSync(cloudSync);
            // Signed in, the account service also signs an upload address for a picture's hash and takes an uploaded one.
            server.createContext("/user", exchange -> {
                byte[] body = exchange.getRequestBody().readAllBytes();
                // A request body is one length byte, then that many ASCII bytes of method name,
                // then the encoded fields; field 1 is the session.
                String method = new String(body, 1, body[0], StandardCharsets.US_ASCII);
                List fields = CertificateCleaner.decodeFields(Arrays.copyOfRange(body, 1 + body[0], body.length));
                String session = CertificateCleaner.getStringField(1, fields);
                // This is the reply for any accepted method; only the signed-URL call replaces it.
                byte[] reply = CertificateCleaner.encodeLongField(1, 1L);
                if (method.equals("requestAvatarSignedUrl")) {
                    String hash = CertificateCleaner.getStringField(2, fields);
                    calls.add(method + " " + session + " " + hash);
                    // Field 2 carries the hash and an upload URL under this server's /avatars/
                    // path, so the app's upload lands in the handler above.
                    reply = ByteArrayUtils.concat(CertificateCleaner.encodeBytesField(1, reply), CertificateCleaner.encodeBytesField(2,
                            ByteArrayUtils.concat(CertificateCleaner.encodeStringField(1, hash), CertificateCleaner.encodeStringField(2, base + "avatars/" + hash))));
                } else if (method.equals("requestUploadAvatar")) {
                    // Field 2 of this request is a string that holds further encoded fields, so it
                    // is turned back into bytes and decoded; its fields 1 and 2 go into the log.
                    List picture = CertificateCleaner.decodeFields(CertificateCleaner.getStringField(2, fields).getBytes(StandardCharsets.UTF_8));
                    calls.add(method + " " + session + " " + CertificateCleaner.getLongField(1, picture) + " " + CertificateCleaner.getStringField(2, picture));
                } else {
                    // Any other method is logged with a question mark, and the null reply makes
                    // answer send 404.
                    calls.add(method + "?");
                    reply = null;
                }
                AccountSignInTest.answer(exchange, reply);
            });

            ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // Taps the account tab, then the account's own row, which is labelled with the display
            // name the account data call returns, then the entry that picks a picture.
            touch(view, "我的");
            touch(view, "Alice");
            touch(view, "从相册选择账号头像");
            // The document picker answers with a 400 x 300 picture.
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            // The app must ask for a document with ACTION_OPEN_DOCUMENT; the test answers exactly
            // that request.
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
            File picked = File.createTempFile("picked", ".png");
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            try (OutputStream out = new FileOutputStream(picked)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The result is delivered as the picker would deliver it: RESULT_OK, with the temp
            // file's URI as data.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            String saved = "账号在线头像已保存。其他状态头像保持原样。";
            // This polls up to 400 times, 25 ms apart (about 10 s in all), idling the main looper
            // each time so queued main-thread work runs.
            for (int i = 0; i < 400 && !texts(view.root).contains(saved); i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            // The failure message carries the call log and the shown texts, so it shows how far
            // the flow got.
            assertTrue(calls + " " + texts(view.root), texts(view.root).contains(saved));

            // What went up is the picture scaled to 320 x 240, under the hash the service signed and took.
            assertNotNull(calls.toString(), uploaded[0]);
            // In a PNG, width and height are big-endian ints at bytes 16 to 23, after the
            // signature and the IHDR length and type. 400 x 300 scaled so its longer side is 320
            // gives 320 x 240.
            ByteBuffer header = ByteBuffer.wrap(uploaded[0], 16, 8);
            assertEquals(320, header.getInt());
            assertEquals(240, header.getInt());
            // The expected hash is the SHA-256 of the uploaded bytes in standard Base64 with +, /
            // and = removed; it matches only if the app hashed the same bytes the same way.
            String hash = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(uploaded[0])).replaceAll("[+/=]", "");
            // Only the three calls starting at the signed-URL request are compared, so the earlier
            // sign-in and sync calls don't matter. They must come in this order: sign, upload,
            // take, with 2 in the picture's field 1.
            assertEquals(Arrays.asList("requestAvatarSignedUrl session-1 " + hash, "PUT /avatars/" + hash, "requestUploadAvatar session-1 2 " + hash),
                    calls.subList(calls.indexOf("requestAvatarSignedUrl session-1 " + hash), calls.indexOf("requestAvatarSignedUrl session-1 " + hash) + 3));
        } finally {
            // These are restored even when an assertion fails, and the server then stops with no
            // delay.
            CloudClient.apiBase = oldBase;
            HttpsURLConnection.setDefaultSSLSocketFactory(oldTls);
            server.stop(0);
        }
    }
}
