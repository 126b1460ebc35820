/*
 * A two-argument suspend lambda whose kind byte picks one of six separate jobs. The jobs are: read
 * and cache an update feed from an HTTP connection, launch a replacement update job, flag a login
 * state, load picture bytes into a named KeyedData, read a value while blocking on the scope's
 * context, and set the chat selection. invoke makes a fresh copy through create and runs
 * invokeSuspend on it. create copies kind and owner, and takes input from the call's argument for
 * kinds 0, 1 and 4, or from this instance for kinds 2, 3 and 5. invokeSuspend switches on kind
 * again, and every throwable leaves through rethrowUnchecked as it is.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

public final class BackgroundTask extends SuspendLambda implements ComposableLambda {
    /**
     * Picks the branch in invoke, create and invokeSuspend: values 0 to 4 have their own case, and
     * any other value falls to the default, which sets the chat selection.
     */
    public final byte kind;

    /**
     * Typed per kind: an UpdateManager for 0 and 1, a MutableState for 2 and the default, a
     * Context for 3, a ValueProvider for 4.
     */
    public final Object owner;

    /**
     * Per-call argument: the HTTP connection for 0, the CoroutineScope for 1 and 4, a LoginUiState
     * for 2, a PictureRequest or URL string for 3, a MessageTarget for the default. It is not
     * final because create sets it after construction for kinds 0, 1 and 4.
     */
    public Object input;

    /**
     * Builds the picture-loading job (kind 3); path may be a PictureRequest or a URL string, and
     * anything else ends in the not-a-picture IOException.
     */
    public BackgroundTask(
            Context context, Object path, Continuation continuation
    ){
        // Arity 2 matches invoke's two parameters, the argument and the completion.
        super(2, continuation);
        this.kind = (byte)3;
        this.owner = context;
        this.input = path;
    }

    /**
     * Each call runs on a new instance from create, so calls share no input. Kinds 0, 2 and the
     * default drop invokeSuspend's result and return Unit, while 1, 3 and 4 pass it on: a Boolean,
     * a KeyedData or the provider's value.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.a;
        switch (this.kind) {
        case 0: {
            ((BackgroundTask)this.create((Continuation)completion, (HttpURLConnection)value)).invokeSuspend(unit);
            return unit;
        }
        case 1: {
            return ((BackgroundTask)this.create((Continuation)completion, (CoroutineScope)value)).invokeSuspend(unit);
        }
        case 2: {
            ((BackgroundTask)this.create((Continuation)completion, (CoroutineScope)value)).invokeSuspend(unit);
            return unit;
        }
        case 3: {
            return ((BackgroundTask)this.create((Continuation)completion, (CoroutineScope)value)).invokeSuspend(unit);
        }
        case 4: {
            return ((BackgroundTask)this.create((Continuation)completion, (CoroutineScope)value)).invokeSuspend(unit);
        }
        default: {
            ((BackgroundTask)this.create((Continuation)completion, (CoroutineScope)value)).invokeSuspend(unit);
            return unit;
        }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (this.kind) {
            case 0: {
                BackgroundTask task = new BackgroundTask((UpdateManager)this.owner, completion, (byte)0);
                task.input = value;
                return task;
            }
            case 1: {
                BackgroundTask task = new BackgroundTask((UpdateManager)this.owner, completion, (byte)1);
                task.input = value;
                return task;
            }
            case 2: {
                return new BackgroundTask((LoginUiState)this.input, (MutableState)this.owner, completion, (byte)2);
            }
            case 3: {
                return new BackgroundTask((Context)this.owner, this.input, completion);
            }
            case 4: {
                BackgroundTask task = new BackgroundTask((ValueProvider)this.owner, completion, (byte)4);
                task.input = value;
                return task;
            }
            default: {
                return new BackgroundTask((MessageTarget)this.input, (MutableState)this.owner, completion, (byte)5);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte kind = this.kind;
            Unit unit = Unit.a;
            Object context = this.owner;
            switch (kind) {
            case 0: {
                UpdateManager updateManager = (UpdateManager) context;
                URLConnection urlConnection = (HttpURLConnection) this.input;
                // Each case starts with throwOnFailure, so a failed earlier result is rethrown
                // before any work.
                ComposerUtils.throwOnFailure(result);
                InputStream inputStream = urlConnection.getInputStream();
                String text;
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Reads in 4096-byte chunks and refuses the feed once the total would pass
                    // 65536. For example, 63000 bytes collected plus a 4096-byte read gives 67096,
                    // so it throws before writing that chunk.
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read < 0) {
                            break;
                        } else if (byteArrayOutputStream.size() + read > 65536) {
                            throw new IllegalArgumentException("更新信息过大");
                        } else {
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                    }
                    // Decoding happens only after the whole body is in memory, so a UTF-8
                    // character split across two reads stays intact.
                    text = byteArrayOutputStream.toString(java.nio.charset.StandardCharsets.UTF_8.name());
                } catch (Throwable th) {
                    // On failure the stream is closed with the error attached and the error goes
                    // on; the success path closes it in the next statement instead.
                    try {
                        throw th;
                    } finally {
                        Closeables.closeFinally(inputStream, th);
                    }
                }
                inputStream.close();
                text.getClass();
                // Parsing comes before any file is written, so if it throws, the cache directory
                // is left as it was.
                UpdateInfo updateInfo = TaggedPolicy.parseUpdateInfo(text, updateManager.feedUrl);
                Object saved;
                {
                    File dirToCreate = updateManager.cacheDir;
                    File dir = updateManager.cacheDir;
                    dirToCreate.mkdirs();
                    // The text goes to latest.tmp and is then renamed to latest.json, so
                    // latest.json is only replaced by a fully written file. The download check and
                    // the "checked" timestamp happen only after a successful rename.
                    File tmpFile = new File(dir, "latest.tmp");
                    FileUtil.writeText(tmpFile, text);
                    if (tmpFile.renameTo(new File(dir, "latest.json"))) {
                        updateManager.checkDownloaded(updateInfo);
                        updateManager.prefs.edit().putLong("checked", System.currentTimeMillis()).apply();
                        saved = unit;
                    } else {
                        // A failed rename skips the download check and timestamp and reports
                        // through throwIllegalState; the null assignment only satisfies definite
                        // assignment.
                        TransferCurve.throwIllegalState("无法保存更新信息");
                        saved = null;
                    }
                }
                return saved;
            }
            case 1: {
                ComposerUtils.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.input;
                UpdateManager holder = (UpdateManager) context;

                boolean stored = false;
                // Empties the slot and hands the job it held (possibly null) to the new
                // UpdateWorker before the new job is launched.
                Job previous = (Job)holder.jobRef.getAndSet(null);
                AtomicReference atomicReference = holder.jobRef;
                Job job = CertificateCleaner.launch(coroutineScope, null, new UpdateWorker(previous, holder, null, (byte)1), 3);

                // The new job is stored only into an empty slot, and then the result is true. If
                // another caller filled the slot first, the result is false and the slot keeps
                // that caller's job. continue retries only when the slot was emptied again between
                // the failed compareAndSet and the get.
                while (true) {
                    if (atomicReference.compareAndSet(null, job)) {
                        stored = true;
                    } else {
                        if (atomicReference.get() == null) {
                            continue;
                        }
                    }
                    Boolean boxed = stored;
                    return boxed;
                }
            }
            case 2: {
                ComposerUtils.throwOnFailure(result);
                LoginUiState loginUiState = (LoginUiState) this.input;
                // Only these two codes set the flag; any other code leaves it as it was and never
                // resets it to false.
                if (EqualsUtil.isEqual(loginUiState.code, "MYTS_208") || EqualsUtil.isEqual(loginUiState.code, "MYTS_209")) {
                    ((MutableState) context).setValue(Boolean.TRUE);
                }
                return unit;
            }
            case 3: {
                ComposerUtils.throwOnFailure(result);
                Context context2 = (Context) context;
                Object path = this.input;
                context2.getClass();
                Pair pair;
                // A PictureRequest is read from its cached file and named after the text past the
                // last '/' of its first candidate, or the whole string if it has no '/'.
                if (path instanceof PictureRequest) {
                    PictureRequest request = (PictureRequest) path;
                    byte[] fileBytes = FileUtil.readFileBytes(PictureCache.getCachedFile(request));
                    String str = (String) Lists.firstOrNull(request.candidates);
                    pair = new Pair(fileBytes, StringUtils.substringAfterLast(str, '/', str));
                } else if (path instanceof String) {
                    String str2 = (String) path;
                    PictureCacheEntry pictureCacheEntry = (PictureCacheEntry) SnapshotHolder.get(context2).loader.pictureCache.getValue();
                    byte[] bytes;
                    // The label lets a cache hit leave with bytes set and skip the download below.
                    load: {
                        if (pictureCacheEntry != null) {
                            EntryPool diskCache = pictureCacheEntry.store;
                            Pattern2 pattern2 = Pattern2.INSTANCE;
                            String key = EmptyMarker2.encodeUtf8(str2).digest("SHA-256").hex();
                            CountedHandle snapshot = diskCache.i(key);
                            ScopeCloser scopeCloser = snapshot != null ? new ScopeCloser(snapshot) : null;
                            if (scopeCloser != null) {
                                try {
                                    CountedHandle cacheEntry = scopeCloser.scope;
                                    if (cacheEntry.released) {
                                        throw new IllegalStateException("snapshot is closed");
                                    }
                                    FilePath cacheFile = (FilePath)cacheEntry.entry.files.get(1);
                                    bytes = FileUtil.readFileBytes(cacheFile.toFile());
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } finally {
                                        Closeables.closeFinally(scopeCloser, th);
                                    }
                                }
                                Closeables.closeFinally(scopeCloser, null);
                                break load;
                            }
                        }
                        URLConnection urlConnection2 = new URL(str2).openConnection();
                        urlConnection2.getClass();
                        HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection2;
                        // Gives up after 10 s trying to connect, or after 20 s with no data during
                        // a read.
                        httpURLConnection.setConnectTimeout(10000);
                        httpURLConnection.setReadTimeout(20000);
                        try {
                            int responseCode = httpURLConnection.getResponseCode();
                            // Any status outside 200 to 299, such as 304 or 404, fails with an
                            // IOException; the finally still disconnects.
                            if (200 > responseCode || responseCode >= 300) {
                                throw new IOException("the address answered " + httpURLConnection.getResponseCode());
                            }
                            ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                            InputStream inputStream2 = httpURLConnection.getInputStream();
                            try {
                                // Copies in 16384-byte chunks and checks the size after each
                                // write, so the buffer can pass the 16777216-byte (16 MiB) cap by
                                // at most one chunk before the IOException.
                                byte[] chunk = new byte[16384];
                                while (true) {
                                    int read2 = inputStream2.read(chunk);
                                    if (read2 < 0) {
                                        break;
                                    }
                                    byteArrayOutputStream2.write(chunk, 0, read2);
                                    if (((long) byteArrayOutputStream2.size()) > 16777216) {
                                        throw new IOException("the picture is too big");
                                    }
                                }
                            } catch (Throwable th2) {
                                try {
                                    throw th2;
                                } finally {
                                    Closeables.closeFinally(inputStream2, th2);
                                }
                            }
                            inputStream2.close();
                            bytes = byteArrayOutputStream2.toByteArray();
                            bytes.getClass();
                        } finally {
                            httpURLConnection.disconnect();
                        }
                    }
                    // The URL's last path segment, or an empty string if there is none, becomes
                    // the name hint; a URL ending in /img/cat.png gives cat.png.
                    String lastPathSegment = Uri.parse(str2).getLastPathSegment();
                    pair = new Pair(bytes, lastPathSegment == null ? "" : lastPathSegment);
                } else {
                    TransferCurve.throwIoExceptionMessage("not a picture");
                    return null;
                }
                byte[] imageBytes = (byte[]) pair.first;
                String str3 = (String) pair.second;
                CommandPatterns imageLinkUtils = ImageLinkUtils.IMAGE_LINK_PATTERN;
                // The format comes from the bytes rather than the name, so the extension follows
                // the content; unrecognised bytes end in the not-a-picture IOException.
                ImageFormat format = ImageLinkUtils.detectImageType(imageBytes, false);
                if (format != null) {
                    // The file name drops the last extension, keeps only letters, digits, '-' and
                    // '_', and is cut to 60 characters. If nothing is left, it becomes "picture-"
                    // plus the current millis, and the detected format's extension is appended.
                    // For example, "my photo!.jpeg" becomes "myphoto" plus that extension.
                    String baseName = StringUtils.substringBeforeLast(str3, '.');
                    StringBuilder sb = new StringBuilder();
                    int length = baseName.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = baseName.charAt(i);
                        if (Character.isLetterOrDigit(charAt) || StringUtils.containsChar("-_", charAt)) {
                            sb.append(charAt);
                        }
                    }
                    String safeName = StringUtils.take(60, sb.toString());
                    if (safeName.length() == 0) {
                        safeName = ConcatFormatter.concatLong(System.currentTimeMillis(), "picture-");
                    }
                    return new KeyedData(imageBytes, format, ConcatFormatter.join(safeName, ".", format.extension));
                }
                TransferCurve.throwIoExceptionMessage("not a picture");
                return null;
            }
            case 4: {
                ComposerUtils.throwOnFailure(result);
                // Calls valueProvider.getValue() as a blocking call tied to the scope's context.
                // The loop reads the state through Unsafe and goes on to the call in states 0, 2
                // and 3, retrying only when the swap from 0 fails; any other state ends in a
                // throw.
                CoroutineContext coroutineContext = ((CoroutineScope) this.input).getCoroutineContext();
                ValueProvider valueProvider = (ValueProvider) context;
                try {
                    // Never runs; lets the InterruptedException below be caught.
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    ki2 coroutineImpl = new ki2();
                    coroutineImpl.j = Strings.startBlocking(Strings.asCoroutine(coroutineContext), true, coroutineImpl);
                    while (true) {
                        Unsafe unsafe = UnsafeAccess.UNSAFE;
                        long stateOffset = ki2.k;
                        int state = unsafe.getIntVolatile(coroutineImpl, stateOffset);
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                ki2.o(state);
                                throw null;
                            }
                        } else if (!unsafe.compareAndSwapInt(coroutineImpl, stateOffset, state, 0)) {
                            continue;
                        }
                        try {
                            return valueProvider.getValue();
                        } finally {
                            coroutineImpl.n();
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt of the blocked thread is reported as cancellation, with the
                    // InterruptedException kept as the cause.
                    throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                }
            }
            default: {
                ComposerUtils.throwOnFailure(result);
                // The selection is the message target only while the tab state is CHAT; on any
                // other tab it is cleared to null.
                CallActions.INSTANCE.setSelection((((MutableState) context).getValue() == ChatTab.CHAT) ? (MessageTarget)this.input : (MessageTarget)null);
                return unit;
            }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Used by create for kinds 0, 1 and 4; input stays null until create sets it.
     */
    public BackgroundTask(final Object owner, final Continuation continuation, final byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Used for kinds 2 and 5, where the input travels with the instance and owner is the
     * MutableState to read or write.
     */
    public BackgroundTask(final Object input, final MutableState owner, final Continuation continuation, final byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.input = input;
        this.owner = owner;
    }

    // Lets checked exceptions leave r(), which declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
