/*
 * Groups unrelated helpers in one class whose per-instance byte tag picks the branch taken by its
 * interface overrides: identity comparison versus EqualsUtil.isEqual, centered, space-around or
 * space-between arrangement, and a descriptive toString. The static methods form an app-update
 * path. parseUpdateInfo validates a JSON manifest and picks an artifact for the device ABIs,
 * isSafeSubPath keeps its download URL inside the manifest's directory, and downloadAndVerify
 * streams the package to a file, checks its length and sha256Hex digest, and deletes the file on
 * failure. lookupName queries a fixed HTTPS endpoint, getOrCreateSecretKey keeps one AES key in
 * AndroidKeyStore, and createProvider derives window bounds and density from a context. The
 * composable methods cache a text-field ColorScheme in a TextStyleHolder and draw indicators,
 * dialogs and icons, using the composer's change bits to skip unchanged work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.net.ssl.SSLSocket;

/**
 * One object serves several strategy interfaces at once. The byte tag fixed at construction
 * decides which branch each override takes, so one shared instance per tag is kept in the static
 * fields below instead of creating new ones.
 */
public final class TaggedPolicy implements EqualityPolicy, ProviderFactory, DefaultValuePolicy, ArrangementPolicy, SslSocketPolicy, NestedScrollHandler, ScrollPolicy {

    /**
     * Shared by every instance because it is static, and written only by getOrCreateSecretKey
     * after the first keystore lookup or generation. Being volatile, a key stored by one thread is
     * visible to a later read on another thread.
     */
    public static volatile SecretKey cachedSecretKey;

    /**
     * Preallocated instances, one per tag value: 0 to 9, 11 to 13, 15, 16 and 19. Tag 5 makes
     * areEqual compare by identity and gives the referential name in toString; tag 12 gives the
     * structural name.
     */
    public static final TaggedPolicy instanceTag0;

    public static final TaggedPolicy instanceTag1;

    public static final TaggedPolicy instanceTag2;

    public static final TaggedPolicy instanceTag3;

    public static final TaggedPolicy instanceTag4;

    public static final TaggedPolicy instanceTag5;

    public static final TaggedPolicy instanceTag6;

    public static final TaggedPolicy instanceTag7;

    public static final TaggedPolicy instanceTag8;

    public static final TaggedPolicy instanceTag9;

    /**
     * ExceptionHelper instances built with tags 11 to 14, 16, 17 and 21. What those tags select
     * lives in ExceptionHelper itself.
     */
    public static final ExceptionHelper spacingTag11;

    public static final ExceptionHelper spacingTag12;

    public static final ExceptionHelper spacingTag13;

    public static final ExceptionHelper spacingTag14;

    public static final TaggedPolicy instanceTag11;

    public static final TaggedPolicy instanceTag12;

    public static final TaggedPolicy instanceTag13;

    public static final ExceptionHelper spacingTag16;

    public static final ExceptionHelper spacingTag17;

    public static final TaggedPolicy instanceTag15;

    public static final TaggedPolicy instanceTag16;

    public static final ExceptionHelper spacingTag21;

    public static final TaggedPolicy instanceTag19;

    public static final Sentinel sentinel;

    /** The text-field defaults: decoration box and container of a filled text field. */
    public static final TaggedPolicy INSTANCE = new TaggedPolicy();

    static {
        // Static initializers run in textual order, so INSTANCE above is already constructed, with
        // tag 29, before these assignments execute.
        instanceTag0 = new TaggedPolicy((byte) 0);
        instanceTag1 = new TaggedPolicy((byte) 1);
        instanceTag2 = new TaggedPolicy((byte) 2);
        instanceTag3 = new TaggedPolicy((byte) 3);
        instanceTag4 = new TaggedPolicy((byte) 4);
        instanceTag5 = new TaggedPolicy((byte) 5);
        instanceTag6 = new TaggedPolicy((byte) 6);
        instanceTag7 = new TaggedPolicy((byte) 7);
        instanceTag8 = new TaggedPolicy((byte) 8);
        instanceTag9 = new TaggedPolicy((byte) 9);
        spacingTag11 = new ExceptionHelper((byte) 11);
        spacingTag12 = new ExceptionHelper((byte) 12);
        spacingTag13 = new ExceptionHelper((byte) 13);
        spacingTag14 = new ExceptionHelper((byte) 14);
        instanceTag11 = new TaggedPolicy((byte) 11);
        instanceTag12 = new TaggedPolicy((byte) 12);
        instanceTag13 = new TaggedPolicy((byte) 13);
        spacingTag16 = new ExceptionHelper((byte) 16);
        spacingTag17 = new ExceptionHelper((byte) 17);
        instanceTag15 = new TaggedPolicy((byte) 15);
        instanceTag16 = new TaggedPolicy((byte) 16);
        spacingTag21 = new ExceptionHelper((byte) 21);
        instanceTag19 = new TaggedPolicy((byte) 19);
        sentinel = new Sentinel();
    }

    /**
     * Read by areEqual, getDefaultValue, onPreScroll, arrangeWithoutDirection and toString. Tag 26
     * selects center and 27 selects space-around arrangement; every other value falls to each
     * switch's default branch.
     */
    public final byte tag;

    /**
     * Tag 29 matches no case label, so this instance takes the default branches: EqualsUtil
     * comparison, space-between arrangement and Object's toString.
     */
    public TaggedPolicy() {
        tag = 29;
        new Scheduler();
    }

    public TaggedPolicy(byte tag) {
        this.tag = tag;
    }

    // Accepts only https URLs on the base host and port whose path stays inside the base directory.
    public static boolean isSafeSubPath(String url, String baseUrl) {
        // The dereference sits outside the try, so a null url throws NullPointerException to the
        // caller instead of returning false.
        url.getClass();
        try {
            URI uri = new URI(url);
            URI base = new URI(baseUrl);
            if (!EqualsUtil.isEqual(uri.getScheme(), "https") || !EqualsUtil.isEqual(uri.getHost(), base.getHost()) || uri.getPort() != base.getPort() || uri.getUserInfo() != null || uri.getFragment() != null || uri.getQuery() != null) return false;
            String uriPath = uri.getPath();
            uriPath.getClass();
            String basePath = base.getPath();
            basePath.getClass();
            // For base path "/dl/feed.json" this yields "/dl", so the required prefix is "/dl/".
            // "/dl/app.apk" passes, while "/dlx/app.apk" fails because the trailing slash is part
            // of the prefix.
            String baseDir = StringUtils.substringBeforeLast(basePath, '/');
            if (!IntParser.startsWith(uriPath, baseDir.concat("/"), false)) return false;
            String path = uri.getPath();
            path.getClass();
            // The prefix test alone would accept "/dl/../x". Every segment is therefore rejected
            // if it is "." or "..", or if it contains a backslash. URI.getPath returns the decoded
            // path, so percent-encoded dots are caught here too.
            List segs = StringUtils.split(path, new char[] { '/' }, 0);
            if (!segs.isEmpty()) {
                Iterator it = segs.iterator();
                while (it.hasNext()) {
                    String seg = (String) it.next();
                    if (EqualsUtil.isEqual(seg, ".") || EqualsUtil.isEqual(seg, "..") || StringUtils.containsChar(seg, '\\')) return false;
                }
            }
            return true;
        } catch (Exception exception) {
            // Any exception inside the try, such as URISyntaxException from either address or a
            // null path, counts as not a safe sub-path.
            return false;
        }
    }

    public static ColorScheme obtainColorScheme(int i, Composer composer) {
        // Reads the TextStyleHolder provided under ColorRoles.key in the current composition and
        // resolves its cached or default ColorScheme through resolveColorScheme.
        return resolveColorScheme((TextStyleHolder) composer.consume(ColorRoles.key), composer);
    }

    public static void downloadAndVerify(InputStream inputStream, File file, ArtifactInfo artifactInfo, TransferListener progressListener) throws IOException, NoSuchAlgorithmException {
        // The declared size from the manifest bounds the download. parseUpdateInfo only accepts
        // values from 1 to 104857600.
        long bytes = artifactInfo.bytes;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            long total = 0L;
            try {
                // Copies in 64 KiB chunks, reporting the running byte total to the listener after
                // each write.
                byte[] buffer = new byte[65536];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read < 0) break;
                    total += read;
                    // Checked before the chunk is written, so the over-limit chunk never reaches
                    // the file. 104857600 is 100 × 1024 × 1024. Example: with a declared 5,000,000
                    // bytes, a chunk that takes the total to 5,065,536 throws at once.
                    if (total > bytes || total > 104857600L) {
                        throw new IllegalArgumentException("安装包大小不匹配");
                    }
                    fileOutputStream.write(buffer, 0, read);
                    progressListener.onProgress(total);
                }
            } catch (Throwable th) {
                // Closes the output, attaching any close failure to th, then rethrows so the outer
                // catch deletes the file.
                Closeables.closeFinally(fileOutputStream, th);
                throw th;
            }
            // Closed before hashing so every written byte is in the file when sha256Hex reads it
            // back.
            fileOutputStream.close();
            // Requires the exact declared length as well as the digest. String.equals is
            // case-sensitive, so sha256Hex must produce the same hex case as the stored value,
            // which parseUpdateInfo lowercases.
            if (total != bytes || !sha256Hex(file).equals(artifactInfo.sha256)) {
                throw new IllegalArgumentException("安装包下载不完整，请重试");
            }
        } catch (Exception exception) {
            // Deletes partial or unverified output for IOException, the size and digest failures,
            // and the streaming failures alike. Only Exception subclasses reach this cleanup.
            file.delete();
            throw exception;
        }
    }

    public static String sha256Hex(File file) throws IOException, NoSuchAlgorithmException {
        // Hashes the whole file in 64 KiB reads. The 32-byte digest becomes a hex string via
        // ByteArrayUtils.toHex with the given EncodingStyle.
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[65536];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read < 0) break;
                messageDigest.update(buffer, 0, read);
            }
        } catch (Throwable th) {
            // On a read failure the stream is closed with th recorded and th is rethrown, so no
            // digest is produced.
            Closeables.closeFinally(fileInputStream, th);
            throw th;
        }
        fileInputStream.close();
        byte[] digest = messageDigest.digest();
        digest.getClass();
        EncodingStyle encodingStyle = new EncodingStyle((byte) 7);
        return ByteArrayUtils.toHex(digest, encodingStyle);
    }

    public static ColorScheme resolveColorScheme(TextStyleHolder textStyleHolder, Composer composer) {
        // The holder caches one ColorScheme across calls. Each branch opens and closes its own
        // replaceable group with a distinct key, so taking another branch on a later recomposition
        // replaces that group rather than misaligning the composer's slots.
        ColorScheme colorScheme = textStyleHolder.colorScheme;
        if (colorScheme == null) {
            composer.startReplaceableGroup(390452338);
            composer.endGroup();
            colorScheme = null;
        } else {
            composer.startReplaceableGroup(390452339);
            SelectionColors contentColor = (SelectionColors) composer.consume(ContentColorLocal.key);
            // Only the content-colour slot is refreshed. When the ContentColorLocal value differs
            // from the cached one, a copy with every other slot unchanged replaces the cached
            // scheme.
            if (!EqualsUtil.isEqual(colorScheme.contentColor, contentColor)) {
                colorScheme = colorScheme.copy(colorScheme.focusedTextColor, colorScheme.unfocusedTextColor,
                        colorScheme.disabledTextColor, colorScheme.errorTextColor, colorScheme.focusedContainerColor,
                        colorScheme.unfocusedContainerColor, colorScheme.disabledContainerColor,
                        colorScheme.errorContainerColor, colorScheme.cursorColor, colorScheme.errorCursorColor,
                        contentColor, colorScheme.focusedIndicatorColor, colorScheme.unfocusedIndicatorColor,
                        colorScheme.disabledIndicatorColor, colorScheme.errorIndicatorColor,
                        colorScheme.focusedLeadingIconColor, colorScheme.unfocusedLeadingIconColor,
                        colorScheme.disabledLeadingIconColor, colorScheme.errorLeadingIconColor,
                        colorScheme.focusedTrailingIconColor, colorScheme.unfocusedTrailingIconColor,
                        colorScheme.disabledTrailingIconColor, colorScheme.errorTrailingIconColor,
                        colorScheme.focusedLabelColor, colorScheme.unfocusedLabelColor, colorScheme.disabledLabelColor,
                        colorScheme.errorLabelColor, colorScheme.focusedPlaceholderColor,
                        colorScheme.unfocusedPlaceholderColor, colorScheme.disabledPlaceholderColor,
                        colorScheme.errorPlaceholderColor, colorScheme.focusedSupportingTextColor,
                        colorScheme.unfocusedSupportingTextColor, colorScheme.disabledSupportingTextColor,
                        colorScheme.errorSupportingTextColor, colorScheme.focusedPrefixColor,
                        colorScheme.unfocusedPrefixColor, colorScheme.disabledPrefixColor, colorScheme.errorPrefixColor,
                        colorScheme.focusedSuffixColor, colorScheme.unfocusedSuffixColor,
                        colorScheme.disabledSuffixColor, colorScheme.errorSuffixColor);
                // Writing the copy back means later calls reuse it until the content colour
                // changes again.
                textStyleHolder.colorScheme = colorScheme;
            }
            composer.endGroup();
        }
        if (colorScheme == null) {
            composer.startReplaceableGroup(-1788321191);
            // Default scheme built from the holder's colour roles. Several slots use the role
            // colour at 0.38 alpha and one at 0.12 alpha, four slots are fully transparent, and
            // the eleventh argument takes the current ContentColorLocal value, as the copy path
            // does.
            ColorScheme colorScheme3 = new ColorScheme(
                    ColorRoles.resolve(textStyleHolder, Button.primary),
                    ColorRoles.resolve(textStyleHolder, Button.onPrimary),
                    ColorValue.withAlpha(0.38f, ColorRoles.resolve(textStyleHolder, Button.primaryRole)),
                    ColorRoles.resolve(textStyleHolder, Button.primaryContainer),
                    ColorValue.transparent, ColorValue.transparent, ColorValue.transparent, ColorValue.transparent,
                    ColorRoles.resolve(textStyleHolder, Button.secondary),
                    ColorRoles.resolve(textStyleHolder, Button.onSecondary),
                    (SelectionColors) composer.consume(ContentColorLocal.key),
                    ColorRoles.resolve(textStyleHolder, Button.secondaryContainer),
                    ColorRoles.resolve(textStyleHolder, Button.onSecondaryContainer),
                    ColorValue.withAlpha(0.12f, ColorRoles.resolve(textStyleHolder, Button.secondaryRole)),
                    ColorRoles.resolve(textStyleHolder, Button.tertiary),
                    ColorRoles.resolve(textStyleHolder, Button.onTertiary),
                    ColorRoles.resolve(textStyleHolder, Button.tertiaryContainer),
                    ColorValue.withAlpha(0.38f, ColorRoles.resolve(textStyleHolder, Button.tertiaryRole)),
                    ColorRoles.resolve(textStyleHolder, Button.onTertiaryContainer),
                    ColorRoles.resolve(textStyleHolder, Button.error),
                    ColorRoles.resolve(textStyleHolder, Button.onError),
                    ColorValue.withAlpha(0.38f, ColorRoles.resolve(textStyleHolder, Button.errorRole)),
                    ColorRoles.resolve(textStyleHolder, Button.errorContainer),
                    ColorRoles.resolve(textStyleHolder, Button.onErrorContainer),
                    ColorRoles.resolve(textStyleHolder, Button.surface),
                    ColorValue.withAlpha(0.38f, ColorRoles.resolve(textStyleHolder, Button.surfaceRole)),
                    ColorRoles.resolve(textStyleHolder, Button.surfaceVariant),
                    ColorRoles.resolve(textStyleHolder, Button.onSurface),
                    ColorRoles.resolve(textStyleHolder, Button.onSurface),
                    ColorValue.withAlpha(0.38f, ColorRoles.resolve(textStyleHolder, Button.primaryRole)),
                    ColorRoles.resolve(textStyleHolder, Button.onSurface),
                    ColorRoles.resolve(textStyleHolder, Button.outline),
                    ColorRoles.resolve(textStyleHolder, Button.outlineAlt),
                    ColorValue.withAlpha(0.38f, ColorRoles.resolve(textStyleHolder, Button.outlineRole)),
                    ColorRoles.resolve(textStyleHolder, Button.outlineVariant),
                    ColorRoles.resolve(textStyleHolder, Button.inverseSurface),
                    ColorRoles.resolve(textStyleHolder, Button.inverseSurface),
                    ColorValue.withAlpha(0.38f, ColorRoles.resolve(textStyleHolder, Button.inverseSurface)),
                    ColorRoles.resolve(textStyleHolder, Button.inverseSurface),
                    ColorRoles.resolve(textStyleHolder, Button.inverseOnSurface),
                    ColorRoles.resolve(textStyleHolder, Button.inverseOnSurface),
                    ColorValue.withAlpha(0.38f, ColorRoles.resolve(textStyleHolder, Button.inverseOnSurface)),
                    ColorRoles.resolve(textStyleHolder, Button.inverseOnSurface));
            // Stored so the next call finds a cached scheme and takes the copy-check path instead
            // of rebuilding all slots.
            textStyleHolder.colorScheme = colorScheme3;
            composer.endGroup();
            return colorScheme3;
        } else {
            composer.startReplaceableGroup(-1788515437);
            composer.endGroup();
            return colorScheme;
        }
    }

    @Override
    public boolean isSupported(SSLSocket sSLSocket) {
        // Decides by the implementation's fully qualified class name alone: only sockets whose
        // class lies in that package prefix are reported as supported.
        return IntParser.startsWith(sSLSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public boolean areEqual(Object a, Object b) {
        // Example: two distinct but equal strings give false under tag 5 and are left to
        // EqualsUtil.isEqual under every other tag.
        switch (tag) {
            case 5:
                return a == b;
            default:
                return EqualsUtil.isEqual(a, b);
        }
    }

    public static String lookupName(String name) throws IOException, URISyntaxException {
        // A null name throws NullPointerException before any network work.
        name.getClass();
        // URLEncoder in UTF-8 turns spaces into '+' and escapes reserved characters, so the name
        // cannot alter the query structure.
        String encode = URLEncoder.encode(name, "UTF-8");
        String concat = NumberFormatter.concat("https://named.myteamspeak.com/lookup?name=", encode);
        URLConnection urlConnection = new URI(concat).toURL().openConnection();
        urlConnection.getClass();
        HttpURLConnection con = (HttpURLConnection) urlConnection;
        con.setConnectTimeout(4000);
        con.setReadTimeout(4000);
        // Both timeouts are 4 seconds. With redirects off, a 3xx status is not followed and falls
        // into the "HTTP code" exception below.
        con.setInstanceFollowRedirects(false);
        try {
            int code = con.getResponseCode();
            // Only 200 yields a body. 404 means no result and returns null, and any other status
            // throws IllegalStateException carrying the code.
            if (code != 200) {
                if (code != 404) {
                    throw new IllegalStateException("HTTP ".concat(String.valueOf(code)));
                }
                return null;
            }
            InputStream stream = con.getInputStream();
            String result;
            try {
                // Reads at most 300 bytes of the response body.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[300];
                // Each read asks for at most the remaining room, so the buffer never exceeds the
                // limit. Example: after 250 bytes, the next read may return at most 50, and
                // whatever else the body holds is never read.
                while (bos.size() < 300) {
                    int size = bos.size();
                    int read = stream.read(buf, 0, 300 - size);
                    if (read < 0) break;
                    bos.write(buf, 0, read);
                }
                String line = bos.toString("UTF-8");
                line.getClass();
                String trim = StringUtils.trim(line).toString();
                // A body that trims to empty is reported as null, the same as a 404.
                result = trim.length() == 0 ? null : trim;
            } catch (Throwable th) {
                Closeables.closeFinally(stream, th);
                throw th;
            }
            // A null cause closes the stream normally on the success path.
            Closeables.closeFinally(stream, null);
            return result;
        } finally {
            // Runs on every path, including 404, non-200 statuses and exceptions, so the
            // connection is always released.
            con.disconnect();
        }
    }

    /**
     * Validates an update manifest against this app and device. Every failed check throws, so a
     * returned UpdateInfo has passed all of them.
     * updateUrl is the address the manifest is read from, the feed's.
     */
    public static UpdateInfo parseUpdateInfo(String json, String updateUrl) {
        // The ABIs are listed in the device's preference order, and the artifact search below
        // keeps that order.
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        supportedAbis.getClass();
        List abiList = ByteArrayUtils.asList(supportedAbis);
        int sdkInt = Build.VERSION.SDK_INT;
        // The size limit is checked on the raw string before any parsing.
        if (json.length() > 65536) {
            TransferCurve.throwIllegalArgumentMessage("更新信息过大");
            return null;
        } else {
            JsonParser parser = new JsonParser(json);
            Serializable parseValue = parser.parseValue();
            parser.skipWhitespace();
            // After the value and any trailing whitespace, the parser must stand at the end of the
            // input. "{} x" is therefore rejected even though it begins with a valid object.
            if (parser.position != json.length()) {
                TransferCurve.throwIllegalArgumentMessage("Trailing data in JSON");
                return null;
            } else {
                // The top-level JSON value must be an object.
                Map root = parseValue instanceof Map ? (Map) parseValue : null;
                if (root == null) {
                    TransferCurve.throwIllegalState("更新信息格式错误");
                    return null;
                } else if (asStrictLong(root.get("schemaVersion")) != 1 || !EqualsUtil.isEqual(root.get("packageName"), "app.example.ts.debug")) {
                    TransferCurve.throwIllegalArgumentMessage("更新信息与当前应用不匹配");
                    return null;
                } else {
                    long minSdk = asStrictLong(root.get("minSdk"));
                    // minSdk must be at least 29 and no higher than the device SDK. On a device at
                    // 33, minSdk 34 is rejected and so is minSdk 28.
                    if (!(29 <= minSdk ? minSdk <= (long)sdkInt : false)) {
                        TransferCurve.throwIllegalArgumentMessage("新版需要更高的 Android 版本");
                        return null;
                    } else {
                        long versionCode = asStrictLong(root.get("versionCode"));
                        // versionCode must lie between 1 and 2147483647 (2147483648 is 2^31), so
                        // it fits in an int.
                        if (!(1 <= versionCode ? versionCode < 2147483648L : false)) {
                            TransferCurve.throwIllegalArgumentMessage("Failed requirement.");
                            return null;
                        } else {
                            Object versionNameObj = root.get("versionName");
                            String versionName = versionNameObj instanceof String ? (String)versionNameObj : null;
                            if (versionName == null) {
                                TransferCurve.throwIllegalState("缺少版本名称");
                                return null;
                            } else if (StringUtils.isBlank(versionName) || versionName.length() > 80) {
                                TransferCurve.throwIllegalArgumentMessage("Failed requirement.");
                                return null;
                            } else {
                                Object notesObj = root.get("notes");
                                String notesStr = notesObj instanceof String ? (String)notesObj : null;
                                if (notesStr == null) notesStr = "";
                                // notes is optional: a missing or non-string value becomes empty,
                                // and longer text is cut to its first 4000 characters.
                                String notes = StringUtils.take(4000, notesStr);
                                Object artifactsObj = root.get("artifacts");
                                Map artifacts = artifactsObj instanceof Map ? (Map)artifactsObj : null;
                                if (artifacts == null) {
                                    TransferCurve.throwIllegalState("缺少安装包信息");
                                    return null;
                                } else {
                                    Object key = null;
                                    // Picks the first device ABI, in preference order, that is a
                                    // key in artifacts.
                                    Iterator it = abiList.iterator();
                                    while (it.hasNext()) {
                                        Object next = it.next();
                                        String abi = (String)next;
                                        if (artifacts.containsKey(abi)) {
                                            key = next;
                                            break;
                                        }
                                    }
                                    String abiKey = (String)key;
                                    // Example: a device listing only x86_64, with artifacts
                                    // {"universal"}, is rejected. A device listing arm64-v8a, with
                                    // artifacts {"universal", "x86_64"}, gets "universal".
                                    if (abiKey == null) {
                                        // ARM devices may fall back to the universal package.
                                        if (abiList.isEmpty()) {
                                            abiKey = null;
                                        } else {
                                            boolean match = false;
                                            Iterator it2 = abiList.iterator();
                                            while (it2.hasNext()) {
                                                String item = (String)it2.next();
                                                if (EqualsUtil.isEqual(item, "arm64-v8a") || EqualsUtil.isEqual(item, "armeabi-v7a")) {
                                                    match = true;
                                                    break;
                                                }
                                            }
                                            abiKey = match && artifacts.containsKey("universal") ? "universal" : null;
                                        }
                                        if (abiKey == null) {
                                            TransferCurve.throwIllegalState("此设备暂无兼容的安装包");
                                            return null;
                                        }
                                    }
                                    // The chosen entry must be an object with a string url.
                                    // Otherwise a distinct error is thrown.
                                    Object entryObj = artifacts.get((Object)abiKey);
                                    Map entry = entryObj instanceof Map ? (Map)entryObj : null;
                                    if (entry == null) {
                                        TransferCurve.throwIllegalState("安装包信息错误");
                                        return null;
                                    } else {
                                        Object urlObj = entry.get("url");
                                        String url = urlObj instanceof String ? (String)urlObj : null;
                                        if (url == null) {
                                            TransferCurve.throwIllegalState("缺少下载地址");
                                            return null;
                                        } else {
                                            // bytes must be an integral number. A missing or
                                            // non-string sha256 becomes empty, which then fails
                                            // the 64-character pattern.
                                            long bytes = asStrictLong(entry.get((Object)"bytes"));
                                            Object shaObj = entry.get((Object)"sha256");
                                            String shaStr = shaObj instanceof String ? (String)shaObj : null;
                                            if (shaStr == null) shaStr = "";
                                            // Locale.ROOT makes the lowercasing independent of the
                                            // device locale, and uppercase hex from the manifest
                                            // is accepted.
                                            String lowercase = shaStr.toLowerCase(Locale.ROOT);
                                            lowercase.getClass();
                                            // The three final checks: the url must pass
                                            // isSafeSubPath against the manifest address, bytes
                                            // must lie between 1 and 104857600 (the same cap
                                            // downloadAndVerify enforces), and the hash must be
                                            // exactly 64 lowercase hex digits.
                                            if (!isSafeSubPath(url, updateUrl) || !(1 <= bytes ? bytes < 104857601L : false) || !Pattern.compile("[0-9a-f]{64}").matcher(lowercase).matches()) {
                                                TransferCurve.throwIllegalArgumentMessage("安装包信息无效");
                                                return null;
                                            } else {
                                                // The ArtifactInfo holds the chosen ABI key, url,
                                                // size and lowercase hash that downloadAndVerify
                                                // later checks against.
                                                return new UpdateInfo(versionCode, versionName, notes, new ArtifactInfo(abiKey, url, bytes, lowercase));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static final long asStrictLong(Object obj) {
        // Accepts any Number whose long value equals its double value: 3 and 3.0 both give 3,
        // while 3.5 gives longValue 3 against 3.5 and throws. A null or non-number input throws a
        // separate missing-field error.
        Number num = obj instanceof Number ? (Number)obj : null;
        if (num != null) {
            long longVal = num.longValue();
            if (longVal == num.doubleValue()) return longVal;
            TransferCurve.throwIllegalArgumentMessage("Failed requirement.");
            return 0L;
        }
        TransferCurve.throwIllegalState("更新信息缺少版本字段");
        return 0L;
    }

    @Override
    public float getDefaultValue() {
        // Returns 0.0 under every tag.
        switch (tag) {
            case 26: return 0.0F;
            case 27: return 0.0F;
            default: return 0.0F;
        }
    }

    @Override
    public SocketProvider resolveConfig(SSLSocket sSLSocket) throws NoSuchMethodException {
        // Walks up from the socket's own class until it finds a class whose simple name is
        // OpenSSLSocketImpl, so subclasses in any package are accepted. The adapter is built on
        // that ancestor. If the chain ends without one, it throws an AssertionError naming the
        // socket type.
        Class cls = sSLSocket.getClass();
        Class superclass = cls;
        do {
            if (superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
                return new OpenSslSocketAdapter(superclass);
            }
            superclass = superclass.getSuperclass();
        } while (superclass != null);
        throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
    }

    @Override
    public void onPreScroll(Measurer scope, int totalSize, int[] mainSizes, LayoutDirection direction, int[] out) {
        // Writes main-axis positions into out: tag 26 centers, tag 27 spaces around, and every
        // other tag spaces between. The final argument is true only for a non-Ltr direction,
        // giving the reversed placement.
        switch (this.tag) {
            case 26: {
                if (direction == LayoutDirection.Ltr) {
                    LayoutHelpers.arrangeCenter(totalSize, mainSizes, out, false);
                } else {
                    LayoutHelpers.arrangeCenter(totalSize, mainSizes, out, true);
                }
                break;
            }
            case 27: {
                if (direction == LayoutDirection.Ltr) {
                    LayoutHelpers.arrangeSpaceAround(totalSize, mainSizes, out, false);
                } else {
                    LayoutHelpers.arrangeSpaceAround(totalSize, mainSizes, out, true);
                }
                break;
            }
            default: {
                if (direction == LayoutDirection.Ltr) {
                    LayoutHelpers.arrangeSpaceBetween(totalSize, mainSizes, out, false);
                } else {
                    LayoutHelpers.arrangeSpaceBetween(totalSize, mainSizes, out, true);
                }
                break;
            }
        }
    }

    @Override
    public void arrangeWithoutDirection(int totalSize, Measurer scope, int[] mainSizes, int[] out) {
        // Same tag-to-arrangement choice as onPreScroll, but always with the non-reversed flag
        // because no layout direction is given.
        switch (this.tag) {
            case 26: {
                LayoutHelpers.arrangeCenter(totalSize, mainSizes, out, false);
                return;
            }
            case 27: {
                LayoutHelpers.arrangeSpaceAround(totalSize, mainSizes, out, false);
                return;
            }
            default: {
                LayoutHelpers.arrangeSpaceBetween(totalSize, mainSizes, out, false);
                return;
            }
        }
    }

    public void DrawIndicator(boolean selected, TransitionState transition, ComposeModifier modifier, ColorScheme colors, Shape shape, float selectedWidth, float unselectedWidth, Composer composer, int changed, int changed1) {
        // Draws the indicator border and container. Each parameter owns a few bits of the change
        // ints: within a slot, 4 means changed and 2 means unchanged. In changed1, bits 8, 0x40
        // and 0x80 mark modifier, selectedWidth and unselectedWidth as not supplied, so defaults
        // apply.
        composer.startRestartGroup(1035477640);
        int dirty = (composer.changed(selected) ? 4 : 2) | changed | (composer.changed(false) ? 32 : 16) | (composer.changed(transition) ? 256 : 128);
        int modifierDefault = changed1 & 8;
        ComposeModifier optionalModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier gets both slot bits, so its slot never counts as changed.
            dirty |= 0xc00;
            optionalModifier = modifier;
        }
        else if ((changed & 0xc00) == 0) {
            optionalModifier = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        else {
            optionalModifier = modifier;
        }
        int flags = dirty | (composer.changed(colors) ? 16384 : 8192) | (composer.changed(shape) ? 131072 : 65536);
        // The width slots are computed only when the caller has not already filled them in
        // changed. A defaulted width is never reported as changed.
        if ((0x180000 & changed) == 0) {
            int widthFlag;
            if ((changed1 & 0x40) == 0 && composer.changed(selectedWidth)) {
                widthFlag = 1048576;
            }
            else {
                widthFlag = 524288;
            }
            flags |= widthFlag;
        }
        if ((0xc00000 & changed) == 0) {
            int widthFlag;
            if ((changed1 & 0x80) == 0 && composer.changed(unselectedWidth)) {
                widthFlag = 8388608;
            }
            else {
                widthFlag = 4194304;
            }
            flags |= widthFlag;
        }
        // The mask keeps bit 0 and the "unchanged" bit of each slot. The result equals 38347922
        // only when every slot reports unchanged and bit 0 is clear, and only then may the body be
        // skipped.
        if (composer.shouldExecute(flags & 1, (0x2492493 & flags) != 38347922)) {
            composer.startDefaults();
            // Bit 0 of changed while the composer is not skipping means defaults were already
            // resolved. Caller values are kept, and only the default markers for the widths are
            // cleared.
            if ((changed & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
                if ((changed1 & 0x40) != 0) {
                    flags &= ~0x380000;
                }
                if ((changed1 & 0x80) != 0) {
                    flags &= 0xfe3fffff;
                }
            }
            else {
                // Defaults: the root modifier, a selected width of 2.0 and an unselected width of
                // 1.0.
                if (modifierDefault != 0) {
                    optionalModifier = ModifierRoot.INSTANCE;
                }
                if ((changed1 & 0x40) != 0) {
                    flags &= ~0x380000;
                    selectedWidth = 2.0f;
                }
                if ((changed1 & 0x80) != 0) {
                    flags &= 0xfe3fffff;
                    unselectedWidth = 1.0f;
                }
            }
            composer.endDefaults();
            // The shift moves the transition's slot bits (bits 7 to 9) down to bits 1 to 3 for
            // observeState.
            boolean focused = (Boolean) StateFactoryKt.observeState(transition, composer, flags >> 6 & 0xe).getValue();
            long borderColor;
            // When selected is false the disabled colour is used. When it is true, focus picks the
            // focused or unfocused indicator colour.
            if (!selected) {
                borderColor = colors.disabledIndicatorColor;
            }
            else if (focused) {
                borderColor = colors.focusedIndicatorColor;
            }
            else {
                borderColor = colors.unfocusedIndicatorColor;
            }
            MotionScheme effects = MotionScheme.FastEffects;
            AnimatedState colorTransition = ContextInfoCollector.rememberTransition(effects, composer);
            ReadableState animatedColor;
            // Only the selected case animates. Otherwise a fixed remembered state holds the
            // colour, so it changes immediately. The two branches use distinct group keys.
            if (selected) {
                composer.startReplaceableGroup(-1674507999);
                animatedColor = ColorAnimator.animate(borderColor, colorTransition, composer);
                composer.endGroup();
            }
            else {
                composer.startReplaceableGroup(-1674427244);
                animatedColor = StateFactoryKt.rememberState(new ColorValue(borderColor), composer);
                composer.endGroup();
            }
            AnimatedState widthTransition = ContextInfoCollector.rememberTransition(MotionScheme.FastSpatial, composer);
            ReadableState animatedWidth;
            if (selected) {
                composer.startReplaceableGroup(-1674245832);
                // Animates towards selectedWidth while focused and unselectedWidth otherwise. With
                // the defaults, that is 2.0 when focused and 1.0 when not.
                animatedWidth = FloatAnimator.animate(focused ? selectedWidth : unselectedWidth, widthTransition, composer);
                composer.endGroup();
            }
            else {
                composer.startReplaceableGroup(-1674063769);
                animatedWidth = StateFactoryKt.rememberState(new FloatValue(unselectedWidth), composer);
                composer.endGroup();
            }
            float width = ((FloatValue) animatedWidth.getValue()).value;
            long color = ((ColorValue) animatedColor.getValue()).value;
            ReadableState borderState = StateFactoryKt.rememberState(new BorderState(width, new SolidColor(color)), composer);
            // The container colour follows the same selected and focused rules and is animated
            // with the fast effects transition.
            ReadableState containerColor = ColorAnimator.animate(!selected ? colors.disabledContainerColor : focused ? colors.focusedContainerColor : colors.unfocusedContainerColor, ContextInfoCollector.rememberTransition(effects, composer), composer);
            BorderState border = (BorderState) borderState.getValue();
            float borderWidth = border.width;
            SolidColor brush = border.brush;
            ComposeModifier bordered = optionalModifier.then(new BorderElement(borderWidth, brush, shape));
            // Wraps the animated container state's getValue as a property reference inside
            // ColorHolder, which is handed with the shape to the drawing lambda.
            DelegateReference reference = new DelegateReference(containerColor, ReadableState.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 2);
            ColorHolder containerColorProperty = new ColorHolder(reference);
            Renderer.render(AnimationDefaults.clickableWith(bordered, new DispatchLambda(shape, containerColorProperty, (byte) 20)), composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, the stored action repeats this call with the resolved
        // modifier and widths, so defaults are not applied again.
        RecomposeScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope = new DrawIndicatorRestart(this, selected, transition, optionalModifier, colors, shape, selectedWidth, unselectedWidth, changed, changed1);
        }
    }

    @Override
    public WindowMetrics createProvider(Context context, DensityProvider densityProvider) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // Unwraps to the nearest Activity or InputMethodService, else falls back to the given context.
        Context unwrapped = context;
        // Stops at an Activity or InputMethodService, or at a wrapper with a null base. On
        // reaching a non-wrapper it resets to the original context. Example: an Application wraps
        // a base that is not a wrapper, so the loop ends with the Application itself.
        while (true) {
            if (!(unwrapped instanceof ContextWrapper)) {
                unwrapped = context;
                break;
            }
            if (unwrapped instanceof Activity || unwrapped instanceof InputMethodService) {
                break;
            }
            ContextWrapper contextWrapper = (ContextWrapper) unwrapped;
            if (contextWrapper.getBaseContext() == null) {
                break;
            }
            unwrapped = contextWrapper.getBaseContext();
            unwrapped.getClass();
        }
        if (unwrapped instanceof Activity) {
            Activity activity = (Activity) unwrapped;
            BoundsCalculator.INSTANCE.getClass();
            // SDK 30 and above use the modern bounds calculator; older releases use the legacy
            // one.
            Rect rect = (Build.VERSION.SDK_INT >= 30 ? ModernBoundsCalculator.INSTANCE : LegacyBoundsCalculator.INSTANCE).computeBounds(activity);
            Bounds bounds = new Bounds(rect);
            float density = densityProvider.density(activity);
            return new WindowMetrics(bounds, density);
        }
        // Outside an Activity, only an InputMethodService or Application context is accepted. Any
        // other context throws.
        if (!(unwrapped instanceof InputMethodService) && !(unwrapped instanceof Application)) {
            TransferCurve.throwIllegalArgumentMessage("Must provide a UiContext or Application Context");
            return null;
        }
        // Uses the default display's real size, which includes system decorations, as bounds
        // anchored at the origin.
        Object systemService = context.getSystemService("window");
        systemService.getClass();
        Display display = ((WindowManager) systemService).getDefaultDisplay();
        display.getClass();
        Point point = new Point();
        display.getRealSize(point);
        int width = point.x;
        int height = point.y;
        Rect rect = new Rect(0, 0, width, height);
        // Density is taken from the context passed in, not the unwrapped one.
        float density = densityProvider.density(context);
        return new WindowMetrics(rect, density);
    }

    @Override
    public String toString() {
        // Names only tags 5, 12, 26, 27 and 28. Every other tag falls back to Object's
        // class-and-hash form.
        switch (this.tag) {
            case 5: return "ReferentialEqualityPolicy";
            case 12: return "StructuralEqualityPolicy";
            case 26: return "Arrangement#Center";
            case 27: return "Arrangement#SpaceAround";
            case 28: return "Arrangement#SpaceBetween";
            default: return super.toString();
        }
    }

    public void ShowDialogContent(String title, ComposableLambda content, boolean cancelable, boolean canceledOnTouchOutside, TextTransformer textProvider, TransitionState color, ComposableLambda contentColor, ComposableLambda textStyle, ComposableLambda dialogType, ColorScheme properties, Padding buttonType, TrackedComposable buttonColor, Composer composer, int regionPadding) {
        // Each parameter's change slot is filled only when the caller has not already supplied it
        // in regionPadding. Otherwise the caller's bits are kept unchanged.
        composer.startRestartGroup(-1732281618);
        int flags;
        if ((regionPadding & 6) == 0) {
            flags = (composer.changed(title) ? 4 : 2) | regionPadding;
        } else {
            flags = regionPadding;
        }
        if ((regionPadding & 0x30) == 0) {
            flags |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((regionPadding & 0x180) == 0) {
            flags |= composer.changed(cancelable) ? 256 : 128;
        }
        if ((regionPadding & 0xc00) == 0) {
            flags |= composer.changed(canceledOnTouchOutside) ? 2048 : 1024;
        }
        if ((regionPadding & 0x6000) == 0) {
            flags |= composer.changed(textProvider) ? 16384 : 8192;
        }
        if ((0x30000 & regionPadding) == 0) {
            flags |= composer.changed(color) ? 131072 : 65536;
        }
        if ((regionPadding & 0x180000) == 0) {
            flags |= composer.changed(false) ? 1048576 : 524288;
        }
        if ((regionPadding & 0xc00000) == 0) {
            flags |= composer.changedInstance(contentColor) ? 8388608 : 4194304;
        }
        if ((regionPadding & 0x6000000) == 0) {
            flags |= composer.changedInstance(textStyle) ? 67108864 : 33554432;
        }
        if ((regionPadding & 0x30000000) == 0) {
            flags |= composer.changedInstance(null) ? 536870912 : 268435456;
        }
        // A second change int for the remaining parameters. The constants 0xd80000 and 0x10000
        // pre-set fixed slots, so those never count as changed.
        int flags1 = 0xd80000 | (composer.changedInstance(dialogType) ? 4 : 2) | (composer.changedInstance(null) ? 32 : 16) | (composer.changedInstance(null) ? 256 : 128)
                | (composer.changedInstance(null) ? 2048 : 1024) | (composer.changed(properties) ? 16384 : 8192) | 0x10000;
        Padding tonalElevation;
        // The body runs when bit 0 forces it, or when any slot in either int reports a change.
        if (composer.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378 || (flags1 & 0x492493) != 4793490)) {
            composer.startDefaults();
            int defaultFlags;
            if ((regionPadding & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
                defaultFlags = flags1 & ~0x70000;
                tonalElevation = buttonType;
            } else {
                // With no restored value, the padding defaults to 16 on all four sides. On the
                // restart path the caller's buttonType is kept.
                tonalElevation = new Padding(16.0f, 16.0f, 16.0f, 16.0f);
                defaultFlags = flags1 & ~0x70000;
            }
            composer.endDefaults();
            // The transformed text is recomputed only when the title slot (4) or the textProvider
            // slot (16384) reports a change, or on first composition when the remembered slot
            // still holds the shared default marker.
            boolean inputsChanged = (flags & 0xe) == 4 || (flags & 0xe000) == 16384;
            Object rememberedValue = composer.rememberedValue();
            if (inputsChanged || rememberedValue == SharedHolder.defaultStyle) {
                rememberedValue = textProvider.create(new TextContent(title));
                composer.updateRememberedValue(rememberedValue);
            }
            // The renderer receives the transformed text's plain string, not the original title.
            String text = ((TransformedText) rememberedValue).text.text;
            ShowDialogProperties showDialogProperties = new ShowDialogProperties();
            TrackedComposable aLambda;
            // The contentColor lambda is optional. When present it is wrapped in a tracked
            // composable with a fixed key, and each branch has its own group key.
            if (contentColor == null) {
                composer.startReplaceableGroup(1927058812);
                composer.endGroup();
                aLambda = null;
            } else {
                composer.startReplaceableGroup(1927058813);
                aLambda = CertificateCleaner.composableLambda(-1459717586, new SwitchedComposableLambda(contentColor, (byte) 2), composer);
                composer.endGroup();
            }
            int shifted = flags >> 9;
            int shiftedDefaults = defaultFlags << 21;
            // Repacks this call's change bits into the renderer's two change ints, shifting each
            // slot to the position of the matching parameter there, so the renderer can skip
            // unchanged inputs.
            DialogRenderer.render(text, content, showDialogProperties, aLambda, textStyle, dialogType, canceledOnTouchOutside, cancelable, color, tonalElevation, properties, buttonColor, composer,
                    flags << 3 & 0x380 | 6 | shifted & 0x70000 | shifted & 0x380000 | shiftedDefaults & 0x1c00000 | shiftedDefaults & 0xe000000
                    | shiftedDefaults & 0x70000000,
                    flags & 0x380 | (defaultFlags >> 9 & 0xe | flags >> 6 & 0x70) | shifted & 0x1c00 | flags >> 3 & 0xe000 | defaultFlags << 6 & 0x380000
                    | 0xc00000);
        } else {
            composer.skipToGroupEnd();
            tonalElevation = buttonType;
        }
        RecomposeScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart action captures tonalElevation, the resolved padding, so a restart
            // reuses it rather than recomputing it.
            scopeUpdateScope.updateScope = new lg1(this, title, content, cancelable, canceledOnTouchOutside, textProvider, color, contentColor, textStyle, dialogType, properties, tonalElevation, buttonColor, regionPadding);
        }
    }

    public void DrawIconContent(Drawable icon, Composer composer, int changed) {
        // Draws the icon at Dimens.iconSize. The draw callback is remembered per drawable
        // instance: a different icon object rebuilds it, while the same one reuses it.
        composer.startRestartGroup(257732500);
        int flags = (composer.changedInstance(icon) ? 4 : 2) | changed;
        // The body is skipped only when the icon slot reports unchanged (2) and bit 0 is clear.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ComposeModifier modifier = SizeModifiers.size(ModifierRoot.INSTANCE, Dimens.iconSize);
            boolean iconChanged = composer.changedInstance(icon);
            Object rememberedValue = composer.rememberedValue();
            if (iconChanged || rememberedValue == SharedHolder.defaultStyle) {
                rememberedValue = new DrawableAction(icon, (byte) 4);
                composer.updateRememberedValue(rememberedValue);
            }
            Renderer.render(AnimationDefaults.modifierWithCallback(modifier, (ActionCallback2) rememberedValue), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The stored restart action repeats this call with the same icon and change bits.
            scopeUpdateScope.updateScope = new IconDrawLambda((byte) 27, changed, this, icon);
        }
    }

    /**
     * The static cache is checked first, then the AndroidKeyStore alias. If no key exists, a
     * 256-bit AES key limited to GCM without padding is generated. Later calls return the cached
     * key without touching the keystore.
     */
    public synchronized SecretKey getOrCreateSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        SecretKey key = cachedSecretKey;
        if (key == null) {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore must be loaded, with null parameters, before any key can be read
            // from it.
            keyStore.load(null);
            Key storedKey = keyStore.getKey("pocketts-secrets", null);
            key = storedKey instanceof SecretKey ? (SecretKey) storedKey : null;
            if (key == null) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // Purpose 3 combines encrypt (1) and decrypt (2). generateKey stores the key under
                // the alias, so a later process finds it through getKey instead of generating a
                // new one.
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("pocketts-secrets", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                keyGenerator.init(spec);
                key = keyGenerator.generateKey();
            }
            // Cached whether it was loaded or freshly generated, so the keystore is consulted at
            // most once while the cache holds a key.
            cachedSecretKey = key;
            key.getClass();
        }
        return key;
    }
}
