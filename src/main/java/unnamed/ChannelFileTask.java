/*
 * Runs a channel file job on whatever thread calls run, and kind picks the job. Kind 0 downloads a
 * remote channel file into a document Uri. Kind 1 uploads a list of picture Uris to the channel's
 * files and posts a chat message linking each one. The two constructors fill the same fields with
 * different meanings: extra is the target id in both, but payload and argument change type. Both
 * paths report their result by swapping a new UiState copy into AppState.state through
 * compare-and-set retry loops.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import app.shengqiao.ts.debug.R;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ChannelFileTask implements Runnable {
    // 0: saves a channel file into a document, 1: uploads pictures and posts links to them
    public final byte kind;
    /**
     * Channel file service that both kinds use, for the download in kind 0 and for directory
     * creation and upload in kind 1.
     */
    public final ChannelRef fileService;
    /**
     * Target id. In kind 0 it also selects the saved channel password; in kind 1 it addresses both
     * the upload and the chat message.
     */
    public final int extra;
    /**
     * Holds the destination document Uri in kind 0 and a List of picture Uris in kind 1, and run
     * casts it by kind.
     */
    public final Object payload;
    /**
     * In kind 0 this is the name shown in progress and result messages; in kind 1 it is the text
     * attached to the first picture.
     */
    public final String fileName;
    public final Context context;
    /**
     * Holds the remote path String in kind 0 and the ServerClient that sends the chat message in
     * kind 1.
     */
    public final Object argument;

    public ChannelFileTask(ChannelRef fileService, int targetId, List payload, Context context, String fileName, ServerClient tsClient) {
        this.kind = 1;
        this.fileService = fileService;
        this.extra = targetId;
        this.payload = payload;
        this.context = context;
        this.fileName = fileName;
        this.argument = tsClient;
    }

    public ChannelFileTask(Context context, Uri uri, String fileName, ChannelRef channelRef, int targetId, String remotePath) {
        this.kind = 0;
        this.context = context;
        this.payload = uri;
        this.fileName = fileName;
        this.fileService = channelRef;
        this.extra = targetId;
        this.argument = remotePath;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object argument = this.argument;
        String fileName = this.fileName;
        Context context = this.context;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                Uri uri = (Uri) payload;
                ChannelRef channelRef = this.fileService;
                int targetId = this.extra;
                String remotePath = (String) argument;
                AppState appState = AppState.instance;
                // A fresh Timestamp is handed to this download's ProgressListener.
                Timestamp timestamp = new Timestamp();
                String message;
                try {
                    // Opens the document in write mode. A null stream is turned into an
                    // IOException so that it reaches the failure branch below, which deletes the
                    // document.
                    OutputStream openOutputStream = context.getContentResolver().openOutputStream(uri, "w");
                    if (openOutputStream == null) {
                        throw new IOException("no file");
                    }
                    long savedBytes;
                    try {
                        // The download passes the target's saved channel password and a
                        // ProgressListener named after the file. Its long result is the byte count
                        // logged below.
                        savedBytes = ChannelRef.download(channelRef,
                                targetId,
                                remotePath,
                                openOutputStream,
                                AppState.getSavedChannelPassword(targetId),
                                0L,
                                new ProgressListener(timestamp,
                                fileName,
                                (byte) 0),
                                new StateInitializer((byte) 0),
                                16);
                    } catch (Throwable th) {
                        // If the download fails, the stream is closed through
                        // Closeables.closeFinally with the original throwable, which is then
                        // rethrown into the catch below.
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            Closeables.closeFinally(openOutputStream, th);
                            throw th2;
                        }
                    }
                    // The stream is closed here only on success; on failure it was already closed
                    // above.
                    openOutputStream.close();
                    int logLevel = AppConstants.logLevel;
                    // KB uses integer division, so 1536000 bytes logs as 1500 KB and anything
                    // under 1024 bytes logs as 0 KB.
                    Log.i("PocketTS",
                            "Saved a file of " + savedBytes / 1024L + " KB from the channel's files");
                    // Building any message needs AppState.appContext; when it is null,
                    // throwUninitialized is called with "app".
                    Context appContext = AppState.appContext;
                    if (appContext == null) {
                        EqualsUtil.throwUninitialized("app");
                        throw null;
                    }
                    message = appContext.getString(R.string.files_saved,
                            fileName);
                } catch (Exception e) {
                    // Cancellation and other errors both delete the partly written document and
                    // ignore any error from the delete itself. They differ only in the message,
                    // and only the non-cancel path logs.
                    if (e instanceof CancelException) {
                        try {
                            DocumentsContract.deleteDocument(context.getContentResolver(),
                                    uri);
                        } catch (Exception ignored) {
                        }
                        Context appContext = AppState.appContext;
                        if (appContext == null) {
                            EqualsUtil.throwUninitialized("app");
                            throw null;
                        }
                        message = appContext.getString(R.string.files_download_cancelled,
                                fileName);
                    } else {
                        int logLevel = AppConstants.logLevel;
                        Log.i("PocketTS", "Saving a file failed: " + e.getMessage());
                        try {
                            DocumentsContract.deleteDocument(context.getContentResolver(),
                                    uri);
                        } catch (Exception ignored) {
                        }
                        Context appContext = AppState.appContext;
                        if (appContext == null) {
                            EqualsUtil.throwUninitialized("app");
                            throw null;
                        }
                        // The failure text combines the file name with AppState.fileErrorMessage
                        // for the exception, called with false.
                        message = appContext.getString(R.string.files_download_failed,
                                fileName,
                                AppState.fileErrorMessage(e,
                                    false));
                    }
                }
                MutableStateFlow mutableStateFlow = AppState.state;
                Object value;
                // Reads the current UiState, builds a copy that carries message, and retries if
                // another writer replaced the state in between, so no concurrent update is
                // overwritten.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                        UiState.copy((UiState) value, null, null, null, null, 0, 0, null, null, false, false, null, null,
                        null, null, null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0,
                        false, null, 0, null, null, false, null, null, message, -1, 15))) {
                }
                return;
            }
            default: {
                ChannelRef channelRef = this.fileService;
                int targetId = this.extra;
                List list = (List) payload;
                ServerClient tsClient = (ServerClient) argument;
                MutableStateFlow mutableStateFlow = AppState.state;
                MutableInt mutableInt = new MutableInt();
                try {
                    // The /PocketTS directory is created on the target before any upload. An
                    // exception here skips every picture and goes straight to error handling.
                    channelRef.createDirectory(targetId,
                            "/PocketTS",
                            "");
                    // Pictures are handled one at a time. The first exception ends the loop, so
                    // later pictures in the list are not sent.
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Uri uri = (Uri) it.next();
                        // The counter is raised before the picture is processed, so after a
                        // failure it still holds that picture's number when it is passed to
                        // getPictureNotSentMessage.
                        mutableInt.value++;
                        if (list.size() > 1) {
                            // Shows "n of total" while several pictures are being sent
                            Object value;
                            Integer current;
                            Integer total;
                            // With three pictures this publishes (1,3), (2,3) and (3,3), each
                            // through a compare-and-set retry.
                            do {
                                value = mutableStateFlow.getValue();
                                current = mutableInt.value;
                                total = list.size();
                            } while (!mutableStateFlow.compareAndSet(value,
                                    UiState.copy((UiState) value, null, null, null, null, 0, 0, null, null, false, false,
                                    null, null, null, null, null, 0, 0, null, null, false, false, null, 0L, false,
                                    new Pair(current, total), false, 0, false, null, 0, null, null, false, null,
                                    null, null, -33554433, 63)));
                        }
                        // Loads the picture as its bytes in lower and its ImageFormat in upper.
                        InsetsPair loadedPicture = PictureCache.loadPictureForUpload(context,
                                uri);
                        byte[] pictureBytes = (byte[]) loadedPicture.lower;
                        CommandPatterns linkPattern = ImageLinkUtils.IMAGE_LINK_PATTERN;
                        ImageFormat imageFormat = (ImageFormat) loadedPicture.upper;
                        // The remote name comes from the format plus the first 6 characters of a
                        // random UUID, so two uploads of the same picture are unlikely to share a
                        // name.
                        String uuid = UUID.randomUUID().toString();
                        String format = ImageLinkUtils.buildFileName(imageFormat,
                                StringUtils.take(6,
                                uuid));
                        // Uploads to /PocketTS/ plus that name on the target, and the link built
                        // next points to the same name.
                        ChannelRef.uploadBytes(channelRef,
                                targetId,
                                "/PocketTS/" + format,
                                pictureBytes,
                                24);
                        String buildImageLink = ImageLinkUtils.buildImageLink(targetId,
                                format);
                        String caption;
                        if (mutableInt.value == 1) {
                            // Only the first picture carries the text, cut to fit the 1000 character limit
                            String trimmed = StringUtils.trim(fileName).toString();
                            // A link of 80 characters leaves room for 920 characters of trimmed
                            // text; the newline that joins them is added on top.
                            caption = StringUtils.take(1000 - buildImageLink.length(),
                                    trimmed);
                        } else {
                            caption = "";
                        }
                        // An empty caption leaves the message as the bare link. This happens for
                        // every picture after the first and for blank text.
                        if (caption.length() != 0) {
                            buildImageLink = buildImageLink + "\n" + caption;
                        }
                        Map defaults = CommandCodec.defaults;
                        Integer targetMode = 2;
                        Integer target = targetId;
                        // Builds a sendtextmessage command with targetmode 2, the target id as
                        // target, and the link plus any caption as msg, then passes it to the
                        // client.
                        String command = CommandCodec.encode("sendtextmessage",
                                new Pair[] {
                                    new Pair("targetmode",
                                    targetMode),
                                    new Pair("target",
                                    target),
                                    new Pair("msg",
                                    buildImageLink)
                                });
                        tsClient.sendCommandAsync(command);
                        int logLevel = AppConstants.logLevel;
                        Log.i("PocketTS",
                                "Sent a picture (" + pictureBytes.length / 1024 + " KB)");
                    }
                } catch (Exception e) {
                    // CodedException type 2568 gets the picture_no_permission string wrapping its
                    // message. Other coded errors and plain exceptions use their raw message, with
                    // null replaced by an empty string.
                    if (e instanceof CodedException) {
                        CodedException codedException = (CodedException) e;
                        Object value;
                        String string;
                        do {
                            value = mutableStateFlow.getValue();
                            if (codedException.type == 2568) {
                                Context appContext = AppState.appContext;
                                if (appContext == null) {
                                    EqualsUtil.throwUninitialized("app");
                                    throw null;
                                }
                                String message = codedException.getMessage();
                                if (message == null) {
                                    message = "";
                                }
                                string = appContext.getString(R.string.picture_no_permission,
                                        message);
                            } else {
                                string = codedException.getMessage();
                                if (string == null) {
                                    string = "";
                                }
                            }
                        } while (!mutableStateFlow.compareAndSet(value,
                                UiState.copy((UiState) value, null, AppState.getPictureNotSentMessage(list, mutableInt, string), null,
                                null, 0, 0, null, null, false, false, null, null, null, null, null, 0, 0, null, null,
                                false, false, null, 0L, false, null, false, 0, false, null, 0, null, null, false, null,
                                null, null, -3, 63)));
                    } else {
                        Object value;
                        String string2;
                        do {
                            value = mutableStateFlow.getValue();
                            string2 = e.getMessage();
                            if (string2 == null) {
                                string2 = "";
                            }
                        } while (!mutableStateFlow.compareAndSet(value,
                                UiState.copy((UiState) value, null, AppState.getPictureNotSentMessage(list, mutableInt, string2), null,
                                null, 0, 0, null, null, false, false, null, null, null, null, null, 0, 0, null, null,
                                false, false, null, 0L, false, null, false, 0, false, null, 0, null, null, false, null,
                                null, null, -3, 63)));
                    }
                } finally {
                    // Runs after both success and failure, applying one more state copy in the
                    // same retry style.
                    Object value;
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                            UiState.copy((UiState) value, null, null, null, null, 0, 0, null, null, false, false, null,
                            null, null, null, null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0,
                            false, null, 0, null, null, false, null, null, null, -50331649, 63))) {
                    }
                }
                return;
            }
        }
    }
}
