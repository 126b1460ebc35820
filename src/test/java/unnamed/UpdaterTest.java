/*
 * Runs UpdateManager against a small HTTP server on the loopback address whose feed folder has a
 * redirecting old entry and latest.json. download calls the manager's suspending download from
 * Java, passing a callback that reads the response body and a Continuation whose resumeWith
 * completes a future. The tests check that a redirect is followed while a URL outside the feed's
 * base is refused, and that checkDownloaded deletes an APK file of the wrong size.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdaterTest {
    /**
     * The body served as latest.json and expected back through the redirect.
     */
    static final byte[] FEED = "{\"versionCode\":13}".getBytes();

    HttpServer server;
    String base;
    UpdateManager manager;

    @Before
    public void startFeed() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/feed/old", exchange -> {
            // The relative Location, resolved against /feed/old, points at /feed/latest.json; a
            // length of -1 sends no body.
            exchange.getResponseHeaders().add("Location", "latest.json");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/feed/latest.json", exchange -> {
            exchange.sendResponseHeaders(200, FEED.length);
            exchange.getResponseBody().write(FEED);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/feed/";
        Application app = RuntimeEnvironment.getApplication();
        // The feed URL is stored before the manager is made, with commit so it is written at once.
        app.getSharedPreferences("huixiang-updates", 0).edit().putString("feed-url", base).commit();
        manager = new UpdateManager(app);
    }

    @After
    public void stopFeed() {
        server.stop(0);
    }

    Object download(String url, CompletableFuture<byte[]> body) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        // The callback completes the body future with the bytes read from the connection, or with
        // the exception, and returns Unit.
        manager.download(url, (connection, continuation) -> {
            try {
                body.complete(((HttpURLConnection) connection).getInputStream().readAllBytes());
            } catch (Exception e) {
                body.completeExceptionally(e);
            }
            return Unit.INSTANCE;
        }, new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result.complete(value);
            }
        });
        // The result is what resumeWith receives, Unit on success or an ErrorHolder on failure,
        // and the wait gives up after ten seconds.
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void theFeedIsReadThroughARedirectAndAnAddressOutsideItIsRefused() throws Exception {
        CompletableFuture<byte[]> body = new CompletableFuture<>();
        assertEquals(Unit.INSTANCE, download(base + "old", body));
        assertArrayEquals(FEED, body.get());

        CompletableFuture<byte[]> refused = new CompletableFuture<>();
        Object failure = download("http://localhost:" + server.getAddress().getPort() + "/feed/latest.json", refused);
        assertTrue(((ErrorHolder) failure).cause instanceof UpdateException);
        assertFalse(refused.isDone());
    }

    @Test
    public void aDownloadOfTheWrongSizeIsDeletedAndNotReady() throws Exception {
        // The release declares a 4-byte APK, while the file written below holds 5 bytes.
        UpdateInfo release = new UpdateInfo(13L, "1.1", "", new ArtifactInfo("arm64", base + "app.apk", 4L, "00"));
        File apk = manager.getApkFile(release);
        // The APK's folder may not exist yet, so it is created before the file is written.
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[5]);
        }
        // checkDownloaded meets the size mismatch, deletes the file and publishes the release as
        // not ready.
        manager.checkDownloaded(release);
        UpdateState state = (UpdateState) manager.state.getValue();
        assertEquals(release, state.release);
        assertFalse(state.ready);
        assertFalse(apk.exists());
    }
}
