/*
 * Uploads a file chosen by URI to a channel and then posts a localized status message. `run` opens
 * the content stream and hands it to `client.upload` with the channel id and key, the saved
 * channel password, the encryption flag and a progress listener. It then closes the stream and
 * logs the size. A cancellation and any other exception each yield a different message, and the
 * failure message includes error text. The message is finally stored in the shared `UiState` flow
 * with a compare-and-set loop.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.shengqiao.ts.debug.R;

import java.io.IOException;
import java.io.InputStream;

public final class FileUploadTask implements Runnable {
    public final Context context;
    public final Uri fileUri;
    /**
     * Passed to upload as the expected length and used in the log line.
     */
    public final long fileSize;
    public final String fileName;
    public final ChannelRef client;
    public final int channelId;
    public final String channelKey;
    public final boolean isEncrypted;

    public FileUploadTask(Context context, Uri fileUri, long fileSize, String fileName, ChannelRef client, int channelId, String channelKey, boolean isEncrypted) {
        this.context = context;
        this.fileUri = fileUri;
        this.fileSize = fileSize;
        this.fileName = fileName;
        this.client = client;
        this.channelId = channelId;
        this.channelKey = channelKey;
        this.isEncrypted = isEncrypted;
    }

    @Override
    public final void run() {
        AppState appState = AppState.instance;
        // Shared with the progress listener, which is given the file name for its updates.
        Timestamp progress = new Timestamp();
        String message;
        try {
            InputStream stream = context.getContentResolver().openInputStream(fileUri);
            if (stream == null) {
                // A null stream from the resolver is turned into an IOException so it ends in the
                // failure message.
                throw new IOException("no file");
            }
            try {
                client.upload(channelId, channelKey, stream, fileSize, AppState.getSavedChannelPassword(channelId), isEncrypted,
                        new ProgressListener(progress, fileName, (byte) 1), new StateInitializer((byte) 1));
            } catch (Throwable t) {
                // closes the stream while keeping t as the primary error
                Closeables.closeFinally(stream, t);
                throw t;
            }
            // Closed here only after a successful upload. The failure path closes it through
            // closeFinally.
            stream.close();
            int logLevel = AppConstants.logLevel;
            // Integer division rounds down, so 1500 bytes logs as 1 KB.
            Log.i("PocketTS", "Sent a file of " + fileSize / 1024L + " KB to the channel's files");
            Context app = AppState.appContext;
            if (app == null) {
                // The app context must be set before this runs. If it is missing,
                // throwUninitialized raises an error.
                EqualsUtil.throwUninitialized("app");
                throw null;
            }
            message = app.getString(R.string.files_uploaded, fileName);
        } catch (Exception e) {
            // Cancellation gets its own message and is not logged.
            if (e instanceof CancelException) {
                Context app = AppState.appContext;
                if (app == null) {
                    EqualsUtil.throwUninitialized("app");
                    throw null;
                }
                message = app.getString(R.string.files_upload_cancelled, fileName);
            } else {
                int logLevel = AppConstants.logLevel;
                Log.i("PocketTS", "Sending a file failed: " + e.getMessage());
                Context app = AppState.appContext;
                if (app == null) {
                    EqualsUtil.throwUninitialized("app");
                    throw null;
                }
                message = app.getString(R.string.files_upload_failed, fileName, AppState.fileErrorMessage(e, true));
            }
        }
        message.getClass();
        MutableStateFlow state = AppState.state;
        // Each attempt copies the latest UiState with the message in one slot. If another writer
        // changes the state between getValue and compareAndSet, the copy is rebuilt from the new
        // value so their change is kept.
        Object value;
        // retries until the status message has been stored
        while (!state.compareAndSet(value = state.getValue(),
                UiState.copy((UiState) value, null, null, null, null, 0, 0, null, null, false, false, null, null, null, null,
                null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null,
                false, null, null, message, -1, 15))) {}
    }
}
