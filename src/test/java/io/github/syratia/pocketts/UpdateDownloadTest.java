/*
 * Drives the update dialog against a local HttpsServer that serves a feed and the package it names
 * under /feed/. Every path not ending in /app.apk gets the feed. The package manager shadow is
 * given signing and archive info so the downloaded file reads as a newer build from the same
 * signer. Each test saves the default SSLSocketFactory, and one also saves the default
 * uncaught-exception handler. Both are put back in finally because they are process-wide. Between
 * steps the tests wait for UpdateManager.job to end before clicking again.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.click;
import static io.github.syratia.pocketts.ScreenTexts.dialog;
import static io.github.syratia.pocketts.ScreenTexts.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ComposeView;
import unnamed.FileUtil;
import unnamed.UpdateManager;
import unnamed.UpdateProvider;
import unnamed.UpdateState;

@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {
    /**
     * The update dialog of the account tab: checking now reads the feed served over HTTPS (kept as
     * latest.json, the check time recorded) and offers its release; the package it names beside it
     * downloads, passes its checks and is handed to the installer, each time they pass again.
     */
    @Test
    public void theFeedsReleaseIsDownloadedCheckedAndHandedToTheInstaller() throws Exception {
        // An empty file name makes the feed URL the folder itself, ending in "/feed/".
        downloadAndInstall("");
    }

    /** The same with the feed set as a file address: its release lies in the feed's folder, beside it. */
    @Test
    public void aFeedGivenAsAFileAddressOffersDownloadsAndInstallsItsRelease() throws Exception {
        // Here the feed URL ends in latest.json, so the release has to be resolved from the feed's
        // folder, not from the feed's own address.
        downloadAndInstall("latest.json");
    }

    /**
     * A failed download shows its error in the dialog, which offers the download again, and nothing
     * is left uncaught: a package the server does not have, one whose checksum is wrong, and one
     * redirected out of the feed's folder.
     */
    @Test
    public void aFailedDownloadShowsItsErrorAndOffersTheDownloadAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = "the package of release 1.1".getBytes(StandardCharsets.UTF_8);
        // The status is held in a one-element array so the handler lambda sees what the test
        // writes later. 404 means a missing package, 200 a wrong checksum, 302 a redirect and 0 a
        // slow package.
        int[] status = {404};
        CountDownLatch slow = new CountDownLatch(1);
        // Uncaught exceptions arrive on other threads, so the list has to tolerate concurrent
        // adds. It must be empty at the end.
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        SSLSocketFactory oldTls = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(AccountSignInTest.localTls()));
        String feedUrl = "https://127.0.0.1:" + server.getAddress().getPort() + "/feed/";
        // The artifact's size and SHA-256 are those of the real bytes, so a body of the same
        // length but different content fails the hash check.
        String feed = "{\"schemaVersion\":1,\"packageName\":\"app.example.ts.debug\",\"minSdk\":29,\"versionCode\":13,\"versionName\":\"1.1\",\"artifacts\":{\""
                + Build.SUPPORTED_ABIS[0] + "\":{\"url\":\"" + feedUrl + "app.apk\",\"bytes\":" + apk.length + ",\"sha256\":\""
                + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(apk)) + "\"}}}";
        server.createContext("/feed/", exchange -> {
            if (!exchange.getRequestURI().getPath().endsWith("/app.apk")) {
                AccountSignInTest.answer(exchange, feed.getBytes(StandardCharsets.UTF_8));
            } else if (status[0] == 0) {
                // A package that comes slowly: its first bytes, then nothing until the test ends.
                exchange.sendResponseHeaders(200, apk.length);
                // Announces the full length but writes only 4 bytes. It then holds the exchange
                // open until the latch drops or 10 s pass, so the download is still running when
                // it is cancelled.
                exchange.getResponseBody().write(apk, 0, 4);
                exchange.getResponseBody().flush();
                try {
                    slow.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                exchange.close();
            } else if (status[0] == 302) {
                // The Location leaves /feed/, the folder the package must stay in.
                exchange.getResponseHeaders().set("Location", "/elsewhere/app.apk");
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
            } else {
                // A package of the right size whose checksum is wrong.
                AccountSignInTest.answer(exchange, status[0] == 404 ? null : new byte[apk.length]);
            }
        });
        server.start();
        try {
            // Automatic checks are off, so the only check is the one the test clicks.
            app.getSharedPreferences("huixiang-updates", 0).edit().putString("feed-url", feedUrl).putBoolean("automatic", false).commit();
            app.getSharedPreferences("hub", 0).edit().putBoolean("onboarded", true).commit();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            // The manager's job is polled so that each new answer is set only after the previous
            // download has finished.
            UpdateManager manager = ((UpdateProvider) activity.pocketContainer.getValue()).manager;
            ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            click(view, "我的");
            click(view, "在线更新");
            click(dialog(), "检查更新");
            // Answers and errors pair up by index: 404 gives the HTTP 404 message, the zero-filled
            // 200 gives the checksum message, and 302 gives the invalid-address message.
            int[] answers = {404, 200, 302};
            String[] errors = {"更新服务暂不可用（HTTP 404），请稍后重试。", "安装包校验失败，请重新下载。", "更新地址无效。"};
            for (int i = 0; i < answers.length; i++) {
                waitFor(dialog(), "下载");
                // Waits up to 250 × 20 ms (5 s) for the running job to end, so the next click
                // starts a fresh download that sees the new status.
                for (int j = 0; j < 250 && manager.job.isActive(); j++) {
                    Thread.sleep(20);
                }
                status[0] = answers[i];
                click(dialog(), "下载");
                waitFor(dialog(), errors[i]);
            }
            // A download cancelled while it runs offers the download again.
            waitFor(dialog(), "下载");
            for (int j = 0; j < 250 && manager.job.isActive(); j++) {
                Thread.sleep(20);
            }
            status[0] = 0;
            click(dialog(), "下载");
            // The cancel button only shows while the slow download runs, which makes this wait the
            // proof that it started.
            waitFor(dialog(), "取消下载");
            click(dialog(), "取消下载");
            waitFor(dialog(), "下载");
            // Cancelling must remove the partial file, not leave it in the cache.
            assertFalse(new File(app.getCacheDir(), "updates/download.part.apk").exists());
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            // Releases the slow handler before the server stops, so its thread does not sit out
            // the full 10 s.
            slow.countDown();
            Thread.setDefaultUncaughtExceptionHandler(oldHandler);
            HttpsURLConnection.setDefaultSSLSocketFactory(oldTls);
            server.stop(0);
        }
    }

    /** Checks the feed at the folder of the local server plus feedFile, then downloads and installs its release. */
    private void downloadAndInstall(String feedFile) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = "the package of release 1.1".getBytes(StandardCharsets.UTF_8);
        String abi = Build.SUPPORTED_ABIS[0];
        SSLSocketFactory oldTls = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(AccountSignInTest.localTls()));
        String folder = "https://127.0.0.1:" + server.getAddress().getPort() + "/feed/";
        // feedFile is appended to the folder, so the feed and the package share the one /feed/
        // context.
        String feedUrl = folder + feedFile;
        String feed = "{\"schemaVersion\":1,\"packageName\":\"app.example.ts.debug\",\"minSdk\":29,\"versionCode\":13,\"versionName\":\"1.1\",\"artifacts\":{\""
                + abi + "\":{\"url\":\"" + folder + "app.apk\",\"bytes\":" + apk.length + ",\"sha256\":\""
                + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(apk)) + "\"}}}";
        server.createContext("/feed/", exchange -> AccountSignInTest.answer(exchange,
                exchange.getRequestURI().getPath().endsWith("/app.apk") ? apk : feed.getBytes(StandardCharsets.UTF_8)));
        server.start();
        try {
            SharedPreferences prefs = app.getSharedPreferences("huixiang-updates", 0);
            prefs.edit().putString("feed-url", feedUrl).putBoolean("automatic", false).commit();
            app.getSharedPreferences("hub", 0).edit().putBoolean("onboarded", true).commit();
            // The package manager reads the installed app and the package as signed by the same signer, the package newer.
            PackageManager packages = app.getPackageManager();
            // The installed app gets the same single-signature signing as the release, which makes
            // the signer comparison pass.
            PackageInfo installed = packages.getPackageInfo(app.getPackageName(), 0);
            installed.signingInfo = signedByOne();
            shadowOf(packages).installPackage(installed);
            PackageInfo release = new PackageInfo();
            release.packageName = app.getPackageName();
            release.setLongVersionCode(13L);
            release.signingInfo = signedByOne();
            File updates = new File(app.getCacheDir(), "updates");
            // Archive info is registered for both the partial file and the final "13-<abi>.apk"
            // file, so whichever path the app inspects reads as versionCode 13 from that signer.
            shadowOf(packages).setPackageArchiveInfo(new File(updates, "download.part.apk").getPath(), release);
            shadowOf(packages).setPackageArchiveInfo(new File(updates, "13-" + abi + ".apk").getPath(), release);
            // The shadow reports that the app may request package installs.
            shadowOf(packages).setCanRequestPackageInstalls(true);

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            UpdateManager manager = ((UpdateProvider) activity.pocketContainer.getValue()).manager;
            ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            click(view, "我的");
            click(view, "在线更新");
            click(dialog(), "检查更新");
            waitFor(dialog(), "下载");
            // The job must end before the kept latest.json and the check time are read, because
            // both are written by it.
            for (int i = 0; i < 250 && manager.job.isActive(); i++) {
                Thread.sleep(20);
            }
            // The kept feed must match the served one byte for byte.
            assertEquals(feed, FileUtil.readText(new File(updates, "latest.json")));
            assertTrue(prefs.getLong("checked", 0L) > 0L);

            click(dialog(), "下载");
            waitFor(dialog(), "安装");
            // The path comes from the manager for the release in its current state, so the test
            // reads the file the app will install.
            File downloaded = manager.getApkFile(((UpdateState) manager.state.getValue()).release);
            assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
            // What the app started before, the permission requests, goes first.
            while (shadowOf(activity).getNextStartedActivity() != null) {
            }

            click(dialog(), "安装");
            // The installer intent may be started after background work, so this polls up to 5 s,
            // idling the looper each time.
            Intent installer = shadowOf(activity).getNextStartedActivity();
            for (int i = 0; i < 250 && installer == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                installer = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull(installer);
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            // The installer must be a VIEW intent with the APK MIME type.
            assertEquals("application/vnd.android.package-archive", installer.getType());

            // A package changed on disk since is checked again before the install, refused and deleted.
            Files.write(downloaded.toPath(), new byte[apk.length]);
            click(dialog(), "安装");
            // Waits up to 5 s for the refused file to be deleted.
            for (int i = 0; i < 250 && downloaded.exists(); i++) {
                Thread.sleep(20);
            }
            ShadowLooper.idleMainLooper();
            assertFalse(downloaded.exists());
            // No installer may start for the changed package.
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Its error is shown, and the download offered again.
            waitFor(dialog(), "安装包校验失败，请重新下载。");
            waitFor(dialog(), "下载");
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(oldTls);
            server.stop(0);
        }
    }

    private static SigningInfo signedByOne() {
        SigningInfo signing = new SigningInfo();
        // Both the installed app and the release carry this same single signature, so their
        // signers compare equal.
        shadowOf(signing).setSignatures(new Signature[] {new Signature("3082017a")});
        return signing;
    }
}
