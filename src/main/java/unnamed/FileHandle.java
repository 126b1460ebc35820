/*
 * Adapts a RandomAccessFile to AutoCloseable so it can be used in try-with-resources; close closes
 * the underlying file.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/** An open file read or written at any offset. */
public final class FileHandle implements AutoCloseable {
    public final RandomAccessFile file;

    public FileHandle(RandomAccessFile file) {
        this.file = file;
    }

    @Override
    public final void close() throws IOException {
        this.file.close();
    }
}
