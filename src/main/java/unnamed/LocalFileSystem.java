/*
 * Maps each FileSystem operation onto java.io.File, java.nio.file.Files or a stream. The private
 * FileSink and FileSource adapters move bytes between those streams and a Buffer. Checked
 * IOExceptions go out unchanged through sneaky, which throws them without a throws clause, so
 * callers can still catch IOException by its type. metadataOrNull is the one method that turns a
 * failure into null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The device's own files, through java.io and java.nio. I/O errors are thrown unchecked, as the
 * FileSystem methods do not declare them.
 */
public final class LocalFileSystem extends FileSystem {
    @Override
    public final Sink appendingSink(FilePath file) {
        try {
            // The true flag opens the file for appending, and the file is created when it is
            // missing.
            return new FileSink(new FileOutputStream(file.toFile(), true));
        } catch (IOException e) {
            // sneaky always throws, so this throw is never reached; it only tells the compiler
            // that the method ends here.
            throw LocalFileSystem.<RuntimeException>sneaky(e);
        }
    }

    @Override
    public final void atomicMove(FilePath source, FilePath target) {
        try {
            // ATOMIC_MOVE never degrades to a copy and delete: a move that cannot be atomic throws
            // an IOException, which goes out through sneaky.
            Files.move(source.toFile().toPath(), target.toFile().toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw LocalFileSystem.<RuntimeException>sneaky(e);
        }
    }

    /** The device's file system stays open; closing it does nothing. */
    @Override
    public final void close() {
    }

    @Override
    public final void createDirectory(FilePath dir) {
        File file = dir.toFile();
        // mkdir also returns false when the directory already exists, so that case passes; a
        // missing parent still throws.
        if (!file.mkdir() && !file.isDirectory()) {
            throw LocalFileSystem.<RuntimeException>sneaky(new IOException("failed to create directory: " + dir));
        }
    }

    @Override
    public final void delete(FilePath path) {
        File file = path.toFile();
        // A path that is already gone counts as deleted. A path that is still there afterwards
        // throws, for example a directory that still has entries.
        if (!file.delete() && file.exists()) {
            throw LocalFileSystem.<RuntimeException>sneaky(new IOException("failed to delete " + path));
        }
    }

    @Override
    public final List list(FilePath dir) {
        // File.list gives null both when dir is not a directory and on an I/O error, and both
        // cases are reported as FileNotFoundException.
        String[] names = dir.toFile().list();
        if (names == null) {
            throw LocalFileSystem.<RuntimeException>sneaky(new FileNotFoundException("no such directory: " + dir));
        }
        ArrayList paths = new ArrayList(names.length);
        for (String name : names) {
            paths.add(dir.resolve(name));
        }
        // Sorting by FilePath's natural order keeps the result independent of the order the
        // platform lists names in.
        Collections.sort(paths);
        return paths;
    }

    @Override
    public final FileMetadata metadataOrNull(FilePath path) {
        try {
            // NOFOLLOW_LINKS describes a symbolic link itself rather than what it points at; its
            // target is read separately below.
            BasicFileAttributes attributes = Files.readAttributes(path.toFile().toPath(), BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            FilePath target = attributes.isSymbolicLink() ? new FilePath(Files.readSymbolicLink(path.toFile().toPath()).toString()) : null;
            // Only regular files report a size; directories and links get null.
            Long size = attributes.isRegularFile() ? Long.valueOf(attributes.size()) : null;
            return new FileMetadata(attributes.isDirectory(), attributes.isSymbolicLink(), target, size,
                    Long.valueOf(attributes.creationTime().toMillis()), Long.valueOf(attributes.lastModifiedTime().toMillis()),
                    Long.valueOf(attributes.lastAccessTime().toMillis()), EmptyMap.INSTANCE);
        } catch (IOException e) {
            // A missing path, like any other I/O failure, gives null instead of an exception.
            return null;
        }
    }

    @Override
    public final FileHandle openReadOnly(FilePath file) {
        try {
            return new FileHandle(new RandomAccessFile(file.toFile(), "r"));
        } catch (IOException e) {
            throw LocalFileSystem.<RuntimeException>sneaky(e);
        }
    }

    /** A sink that replaces the file; with mustCreate it fails when the file is already there. */
    @Override
    public final Sink sink(FilePath file, boolean mustCreate) {
        try {
            // createNewFile creates the file, or reports false when it is already there, in a
            // single step, so two writers cannot both pass this check.
            if (mustCreate && !file.toFile().createNewFile()) {
                throw new IOException(file + " already exists.");
            }
            // The false flag truncates the file, so any earlier content is replaced.
            return new FileSink(new FileOutputStream(file.toFile(), false));
        } catch (IOException e) {
            throw LocalFileSystem.<RuntimeException>sneaky(e);
        }
    }

    @Override
    public final ByteSource source(FilePath file) {
        try {
            return new FileSource(new FileInputStream(file.toFile()));
        } catch (IOException e) {
            throw LocalFileSystem.<RuntimeException>sneaky(e);
        }
    }

    @Override
    public final String toString() {
        return "LocalFileSystem";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        // The cast is erased at run time, so the checked exception passes through unchanged while
        // the compiler sees T, which callers choose as RuntimeException.
        throw (T) thrown;
    }

    /** Writes the bytes taken from a buffer to a file stream. */
    private static final class FileSink implements Sink {
        private final FileOutputStream out;

        FileSink(FileOutputStream out) {
            this.out = out;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // byteCount may not exceed what the buffer holds.
            if (byteCount < 0L || byteCount > source.size) {
                throw new IllegalArgumentException("byteCount: " + byteCount);
            }
            int count = (int) byteCount;
            // Writes count bytes of data starting at head, then moves head and size past them so
            // the buffer treats them as consumed.
            this.out.write(source.data, source.head, count);
            source.head += count;
            source.size -= count;
        }

        @Override
        public void flush() throws IOException {
            this.out.flush();
        }

        @Override
        public void close() throws IOException {
            this.out.close();
        }
    }

    /** Reads a file stream into buffers. */
    static final class FileSource implements ByteSource {
        private final InputStream in;

        FileSource(InputStream in) {
            this.in = in;
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            if (byteCount < 0L) {
                throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            }
            // At most 8192 bytes are read per call, so a larger request returns fewer: asking for
            // 20000 reads up to 8192.
            byte[] chunk = new byte[(int) Math.min(byteCount, 8192L)];
            int n = this.in.read(chunk, 0, chunk.length);
            // The stream's -1 at the end of input becomes -1, and a zero byteCount reads nothing
            // and gives 0.
            if (n <= 0) {
                return n < 0 ? -1L : 0L;
            }
            for (int i = 0; i < n; i++) {
                // The bytes reach the sink one at a time through writeByte.
                sink.writeByte(chunk[i]);
            }
            // This may be fewer bytes than were asked for, so callers must loop to read more.
            return n;
        }

        @Override
        public void close() throws IOException {
            this.in.close();
        }
    }
}
