/*
 * Saves each server's chat history to disk. save prunes, encodes and encrypts the chats, writes
 * the result to a temporary file and syncs it, then renames it over the server's file. fileFor
 * gives the path that a key maps to.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The saved chats of each server, one file a server in directory, named by its chat key. A file
 * holds "enc1:" and the chats encrypted with the settings key, bound to "chat/" and the key; only
 * the messages pruneOldMessages keeps are written.
 */
public final class ChatHistoryStore {
    public final File directory;

    public ChatHistoryStore(File directory) {
        this.directory = directory;
    }

    public final File fileFor(String key) {
        return new File(this.directory, key);
    }

    /**
     * Writes the chats of the server with that key, as they stand at now. The file is replaced
     * whole, through a temporary file, so a crash never leaves half of it; a failure is only
     * logged.
     */
    public final void save(String key, Map chat, long now) {
        File file = fileFor(key);
        // The temporary file sits beside the target, so the rename stays within one directory.
        File temporary = new File(this.directory, key + ".tmp");
        try {
            // Pruning, encoding and encrypting all happen before any file is touched, so a failure
            // here leaves the old file as it was.
            String text = AppUtil.encodeChatHistory(AppUtil.pruneOldMessages(now, chat));
            byte[] bytes = ("enc1:" + RegexUtil.encrypt(text, "chat/" + key)).getBytes(StandardCharsets.UTF_8);
            if (!this.directory.isDirectory() && !this.directory.mkdirs()) {
                throw new IOException("can't make " + this.directory);
            }
            try (FileOutputStream out = new FileOutputStream(temporary)) {
                out.write(bytes);
                // Syncing before the rename makes sure the bytes are on disk by the time the new
                // name points at them.
                out.getFD().sync();
            }
            if (!temporary.renameTo(file)) {
                throw new IOException("can't replace " + file.getName());
            }
        } catch (Exception e) {
            // Removes a half-written temporary file; the old history file is left in place.
            temporary.delete();
            // Only the exception's class name is logged, never its message.
            Log.i("PocketTS", "Chat history can't be saved: ".concat(e.getClass().getSimpleName()));
        }
    }
}
