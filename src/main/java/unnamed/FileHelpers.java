/*
 * Holds a single static file-system helper and cannot be instantiated.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Helpers of file systems. */
public final class FileHelpers {
    private FileHelpers() {
    }

    /** Creates path as an empty file unless it exists; an existing file keeps its contents. */
    public static void createFile(FileSystem fileSystem, FilePath path) {
        // An existing path returns early, so its contents are never truncated.
        if (fileSystem.exists(path)) {
            return;
        }
        Sink sink = fileSystem.sink(path, false);
        try {
            sink.close();
        } catch (IOException e) {
            // A failed close is rethrown unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
