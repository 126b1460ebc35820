/*
 * Writes the saved identity into the file picked in a save-file result. It reads the identity with
 * IdentityStore, renders it with toVCard and the nickname, writes it as UTF-8 through the content
 * resolver, and reports the outcome in statusState.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.shengqiao.ts.debug.R;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Kind 20: takes the answer of the save-file launcher of the identity export and writes the saved
 * identity, as an identity ini file with the nickname, into the file the user chose; the status
 * line then says savedMessage, or that the file could not be opened. A cancelled pick does nothing.
 */
public final class ImportTask implements ActionCallback2 {
    public final ContextHolder contextHolder;
    public final String savedMessage;
    public final MutableState statusState;
    public final byte kind;

    public ImportTask(ContextHolder contextHolder, String savedMessage, MutableState statusState, byte kind) {
        this.contextHolder = contextHolder;
        this.savedMessage = savedMessage;
        this.statusState = statusState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        IntentParcelable answer = (IntentParcelable) result;
        // A result other than RESULT_OK, or one with no intent or no URI, gives null and ends here
        // without touching the status.
        Uri uri = answer.resultCode == Activity.RESULT_OK && answer.data != null ? answer.data.getData() : null;
        if (uri == null) {
            return Unit.INSTANCE;
        }
        Context context = contextHolder.context;
        try {
            IdentityStore store = new IdentityStore(context);
            String text = store.load().toVCard(store.getNickname());
            // try-with-resources closes the stream before the success message is set, so a failure
            // while closing still reports the file as not opened.
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out == null) {
                    // A null stream becomes an IOException, so it gets the same file_not_opened
                    // message as a failed open or write.
                    throw new IOException("No stream for " + uri);
                }
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            statusState.setValue(savedMessage);
        } catch (LevelReadException exception) {
            statusState.setValue(context.getString(R.string.identity_unreadable));
        } catch (IOException exception) {
            statusState.setValue(context.getString(R.string.file_not_opened));
        }
        return Unit.INSTANCE;
    }
}
