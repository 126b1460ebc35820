/*
 * Sets up the state an earlier run leaves behind: a feed in the cache's updates folder and
 * preferences saying it was just checked. It then opens the update dialog from a fresh activity.
 * The dialog must offer that feed's release from the kept file alone, since the recent check time
 * means no automatic check runs.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.texts;
import static io.github.syratia.pocketts.ScreenTexts.touch;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.view.ViewGroup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ComposeView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class UpdateCacheAfterRestartTest {
    /** After a restart the update dialog offers the release of the feed the last check kept, not "up to date". */
    @Test
    public void theUpdateDialogOffersTheReleaseOfTheKeptFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The artifact entry gives a URL, a size and a hash. Nothing is downloaded here, so only
        // its shape matters.
        String artifact = "{\"url\":\"https://127.0.0.1/updates/app.apk\",\"bytes\":4,\"sha256\":\"" + "0".repeat(64) + "\"}";
        // The artifact is keyed by Build.SUPPORTED_ABIS[0], the primary ABI of the device, so the
        // app finds a package for it. versionCode 13 must read as newer than the installed app.
        String feed = "{\"schemaVersion\":1,\"packageName\":\"app.example.ts.debug\",\"minSdk\":29,\"versionCode\":13,"
                + "\"versionName\":\"1.1\",\"notes\":\"Faster voice\",\"artifacts\":{\"" + Build.SUPPORTED_ABIS[0] + "\":" + artifact + "}}";
        File updates = new File(app.getCacheDir(), "updates");
        updates.mkdirs();
        // latest.json under cacheDir/updates is the file the dialog must read back after the
        // restart.
        Files.write(new File(updates, "latest.json").toPath(), feed.getBytes(StandardCharsets.UTF_8));
        // The last check, of the feed beside that package, was just now, so no automatic check runs.
        app.getSharedPreferences("huixiang-updates", 0).edit().putString("feed-url", "https://127.0.0.1/updates/latest.json").putLong("checked", System.currentTimeMillis())
                .commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Enters as a guest, opens the account tab, then the update entry, which shows the dialog.
        touch(view, "先以访客进入");
        touch(view, "我的");
        touch(view, "在线更新");
        ComposeView dialog = (ComposeView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        List<String> shown = texts(dialog.root);
        // Polls up to 200 × 25 ms (5 s), re-reading the texts each time, because the dialog can
        // recompose after it opens.
        for (int i = 0; i < 200 && !shown.contains("下载"); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            shown = texts(dialog.root);
        }
        // The release's version and notes appear together in one text, separated by a newline,
        // beside the download button.
        assertTrue(shown.toString(), shown.contains("发现新版本 1.1。\nFaster voice") && shown.contains("下载"));
        assertFalse(shown.toString(), shown.contains("已是最新版本。"));
    }
}
