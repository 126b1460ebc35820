/*
 * Declares the operations each concrete file system must supply. exists and metadata are built on
 * metadataOrNull alone, so a subclass only answers that one question. Two shared instances give
 * the device's own files and the temporary directory.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.util.List;

/** Reads and writes the files under paths; I/O errors are thrown as IOException, undeclared. */
public abstract class FileSystem implements AutoCloseable {
    /** The device's own files. */
    public static final LocalFileSystem SYSTEM = new LocalFileSystem();

    /** The directory for temporary files (java.io.tmpdir; on Android the app's cache directory). */
    public static final FilePath TEMP_DIRECTORY = new FilePath(System.getProperty("java.io.tmpdir"));

    public abstract Sink appendingSink(FilePath file);

    public abstract void atomicMove(FilePath source, FilePath target);

    @Override
    public abstract void close();

    public abstract void createDirectory(FilePath dir);

    public abstract void delete(FilePath path);

    /** The paths in dir. */
    public abstract List list(FilePath dir);

    /** Null when nothing is at path. */
    public abstract FileMetadata metadataOrNull(FilePath path);

    public abstract FileHandle openReadOnly(FilePath file);

    public abstract Sink sink(FilePath file, boolean mustCreate);

    public abstract ByteSource source(FilePath file);

    public final boolean exists(FilePath path) {
        // Needs only one metadataOrNull call, so it answers true for directories and symlinks as
        // well as files.
        return metadataOrNull(path) != null;
    }

    /** Throws FileNotFoundException (undeclared, as the subclasses' I/O errors) when nothing is at path. */
    public final FileMetadata metadata(FilePath path) {
        FileMetadata metadata = metadataOrNull(path);
        if (metadata == null) {
            // sneaky always throws, so it never returns. The outer throw only lets the compiler
            // see that the method ends here.
            throw FileSystem.<RuntimeException>sneaky(new FileNotFoundException("no such file: " + path));
        }
        return metadata;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable th) throws T {
        throw (T) th;
    }
}
