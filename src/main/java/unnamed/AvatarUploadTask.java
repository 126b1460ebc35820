/*
 * Uploads a profile picture chosen by URI and reports the outcome through the shared AppState
 * flow. run reads the image as several JPEG encodings of falling size and uploads them one by one
 * to "/avatar" on the ChannelRef until one is accepted. It then sends a clientupdate command
 * carrying the MD5 hex of the accepted bytes through the ServerClient. Success, a too-big
 * rejection, a not-allowed rejection and any other failure each end by writing a user-facing
 * message into the UI state.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.shengqiao.ts.debug.R;

import java.util.ArrayList;

public final class AvatarUploadTask implements Runnable {
    public final Context context;
    public final Uri uri;
    public final ChannelRef client;
    public final ServerClient updater;

    public AvatarUploadTask(Context context, Uri uri, ChannelRef client, ServerClient updater) {
        super();
        this.context = context;
        this.uri = uri;
        this.client = client;
        this.updater = updater;
    }

    @Override
    public final void run() {
        Context context = this.context;
        Uri uri = this.uri;
        ChannelRef client = this.client;
        ServerClient updater = this.updater;
        MutableStateFlow state = AppState.state;
        try {
            // Each element is a byte[]; the order 320px, 240px, 160px, 96px is fixed in
            // PictureCache.readAvatarSizes.
            ArrayList list = PictureCache.readAvatarSizes(context, uri);
            int size = list.size();
            int i = 0;
            byte[] bytes;
            // try the encoded sizes from largest to smallest until the server accepts one
            while (true) {
                // Only reached with an empty list: bytes becomes null and the method returns
                // further down without sending a command or setting a message.
                if (i >= size) {
                    bytes = null;
                    break;
                }
                Object item = list.get(i);
                i++;
                bytes = (byte[]) item;
                try {
                    if (false) {
                        throw (CodedException) null;
                    }
                    ChannelRef.uploadBytes(client, 0, "/avatar", bytes, 8);
                } catch (CodedException error) {
                    // Only code 2565 on an encoding other than the last moves on to the next one;
                    // any other code, or 2565 on the smallest encoding, goes to the outer handler.
                    // The check compares references, so it picks out the last list element itself.
                    // Example: a 48 KB 320px JPEG refused with 2565 logs "48 KB", and the 240px
                    // one is tried next.
                    if (error.type != 2565 || bytes == Lists.lastOrNull(list)) {
                        throw error;
                    }
                    Log.i("PocketTS",
                            "Profile picture of " + bytes.length / 1024
                            + " KB too big for the server, trying a smaller one");
                    continue;
                }
                break;
            }
            if (bytes == null) {
                return;
            }
            Pair[] pairs = new Pair[1];
            // The flag sent to the server is the MD5 hex of exactly the bytes that were accepted,
            // not of the source image.
            String flag = ImageLinkUtils.md5Hex(bytes);
            pairs[0] = new Pair("client_flag_avatar", flag);
            updater.sendCommandAsync(CommandCodec.encode("clientupdate", pairs));
            Log.i("PocketTS", "Profile picture set (" + bytes.length / 1024 + " KB)");
            Object current;
            UiState uiState;
            Context app;
            // Compare-and-set retry: if another thread changes the state between getValue and
            // compareAndSet, the copy is rebuilt from the fresh value so that update is not lost;
            // only the message argument differs from the current state.
            do {
                Object value;
                current = value = state.getValue();
                uiState = (UiState) value;
                app = AppState.appContext;
                if (app == null) {
                    EqualsUtil.throwUninitialized("app");
                    throw null;
                }
            } while (!state.compareAndSet(current,
                    UiState.copy(uiState, null, null, null, null, 0, 0, null, null, false, false, null, null, null, null, null, 0, 0,
                    null, null, false, false, null, 0L, false, null, false, 0, false, app.getString(R.string.avatar_set),
                    0, null, null, false, null, null, null, -536870913, 63)));
            return;
        } catch (CodedException error) {
            Object current;
            UiState uiState;
            String message;
            do {
                Object value;
                current = value = state.getValue();
                uiState = (UiState) value;
                // Code 2565 maps to the too-big message, 2568 to the not-allowed message, and any
                // other code to the generic failure message with the exception text.
                int code = error.type;
                if (code != 2565) {
                    if (code != 2568) {
                        Context app = AppState.appContext;
                        if (app == null) {
                            EqualsUtil.throwUninitialized("app");
                            throw null;
                        }
                        // A missing exception message becomes an empty string, so the format
                        // argument is never null.
                        String reason = error.getMessage();
                        if (reason == null) {
                            reason = "";
                        }
                        message = app.getString(R.string.avatar_failed, reason);
                    } else {
                        Context app = AppState.appContext;
                        if (app == null) {
                            EqualsUtil.throwUninitialized("app");
                            throw null;
                        }
                        message = app.getString(R.string.avatar_not_allowed);
                    }
                } else {
                    Context app = AppState.appContext;
                    if (app == null) {
                        EqualsUtil.throwUninitialized("app");
                        throw null;
                    }
                    message = app.getString(R.string.avatar_too_big);
                }
            } while (!state.compareAndSet(current,
                    UiState.copy(uiState, null, null, null, null, 0, 0, null, null, false, false, null, null, null, null, null, 0, 0,
                    null, null, false, false, null, 0L, false, null, false, 0, false, message, 0, null, null, false,
                    null, null, null, -536870913, 63)));
        } catch (Exception exception) {
            // Catches failures outside the upload loop, such as opening the URI or decoding in
            // readAvatarSizes, and reports them with the generic failure message.
            Object current;
            UiState uiState;
            Context app;
            String reason;
            do {
                Object value;
                current = value = state.getValue();
                uiState = (UiState) value;
                app = AppState.appContext;
                if (app == null) {
                    EqualsUtil.throwUninitialized("app");
                    throw null;
                }
                reason = exception.getMessage();
                if (reason == null) {
                    reason = "";
                }
            } while (!state.compareAndSet(current,
                    UiState.copy(uiState, null, null, null, null, 0, 0, null, null, false, false, null, null, null, null, null, 0, 0,
                    null, null, false, false, null, 0L, false, null, false, 0, false,
                    app.getString(R.string.avatar_failed, reason), 0, null, null, false, null, null, null, -536870913,
                    63)));
        }
    }
}
