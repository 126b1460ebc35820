package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckNowTest {
    /** "Check now" keeps the feed as latest.json, records the check time and offers the release. */
    @Test
    public void checkNowKeepsTheFeedAndRecordsTheCheck() throws Exception {
        String artifact = "{\"url\":\"https://updates.example/app.apk\",\"bytes\":4,\"sha256\":\"" + "0".repeat(64) + "\"}";
        String feed = "{\"schemaVersion\":1,\"packageName\":\"app.example.ts.debug\",\"minSdk\":29,\"versionCode\":13,"
                + "\"versionName\":\"1.1\",\"artifacts\":{\"" + Build.SUPPORTED_ABIS[0] + "\":" + artifact + "}}";
        byte[] body = feed.getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/feed/latest.json", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SharedPreferences prefs = app.getSharedPreferences("huixiang-updates", 0);
            prefs.edit().putString("feed-url", "http://127.0.0.1:" + server.getAddress().getPort() + "/feed/latest.json").commit();
            UpdateManager manager = new UpdateManager(app);
            long deadline = System.currentTimeMillis() + 10000;
            while (manager.job == null && System.currentTimeMillis() < deadline) {
                manager.checkForUpdates(new UpdateCheckAction(manager, null, (byte) 0));
                Thread.sleep(20);
            }
            while (manager.job.isActive() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            UpdateState state = (UpdateState) manager.state.getValue();
            assertEquals(null, state.error);
            assertEquals(13L, state.release.versionCode);
            assertEquals(feed, FileUtil.readText(new File(manager.cacheDir, "latest.json")));
            assertTrue(prefs.getLong("checked", 0L) > 0L);
        } finally {
            server.stop(0);
        }
    }
}
