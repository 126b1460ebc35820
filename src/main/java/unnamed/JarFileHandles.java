/*
 * Builds an in-memory index from paths to ZipEntry values once, when opened, then answers listing,
 * metadata and read requests from it and streams file contents out of the open ZipFile. Every
 * write operation throws. close releases the ZipFile, which also closes the streams it handed out.
 * Checked IOExceptions leave unwrapped through sneaky.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A read-only file system over the entries of a ZIP file, such as a jar, rooted at "/". Only the
 * entries that keep accepts are in it, with the directories above them.
 */
public final class JarFileHandles extends FileSystem {
    private final ZipFile zip;
    /** Each path in it: its ZipEntry, or null for a directory. */
    private final HashMap entries = new HashMap();

    private JarFileHandles(ZipFile zip) {
        this.zip = zip;
    }

    /** Opens the ZIP file at zipPath of fileSystem and lists the entries that keep accepts. */
    public static JarFileHandles open(FilePath zipPath, FileSystem fileSystem, ActionCallback2 keep) {
        fileSystem.metadata(zipPath);
        JarFileHandles handles;
        try {
            handles = new JarFileHandles(new ZipFile(zipPath.toFile()));
        } catch (IOException e) {
            // sneaky rethrows the IOException as it is, without wrapping; the throw keyword here
            // only satisfies the compiler, since sneaky never returns.
            throw JarFileHandles.<RuntimeException>sneaky(e);
        }
        // The root is stored first as a directory, so every ancestor walk below ends at a key that
        // is already present.
        handles.entries.put(ClassScanner.ROOT, null);
        Enumeration all = handles.zip.entries();
        while (all.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) all.nextElement();
            FilePath path = ClassScanner.ROOT.resolve(entry.getName());
            if (!((Boolean) keep.invoke(path))) {
                continue;
            }
            // Directory entries are stored as null, like implied directories; a repeated name
            // overwrites the earlier value.
            handles.entries.put(path, entry.isDirectory() ? null : entry);
            // Adds missing ancestors and stops at the first present one, whose own ancestors are
            // already there: "a/b/c.class" adds the entry, then a/b and a, and stops at the root.
            // A kept file adds its directories even when keep rejected their own entries.
            for (FilePath dir = path.parent(); dir != null && !handles.entries.containsKey(dir); dir = dir.parent()) {
                handles.entries.put(dir, null);
            }
        }
        return handles;
    }

    @Override
    public List list(FilePath dir) {
        // A missing path and a file path both count as not a directory, because files map to their
        // ZipEntry.
        if (!entries.containsKey(dir) || entries.get(dir) != null) {
            throw JarFileHandles.<RuntimeException>sneaky(new FileNotFoundException("not a directory: " + dir));
        }
        ArrayList children = new ArrayList();
        // Each call scans every key, so listing costs time in proportion to the whole archive, not
        // to the directory.
        for (Object path : entries.keySet()) {
            if (dir.equals(((FilePath) path).parent())) {
                children.add(path);
            }
        }
        // Sorting gives a fixed order, which HashMap iteration does not.
        Collections.sort(children);
        return children;
    }

    @Override
    public FileMetadata metadataOrNull(FilePath path) {
        if (!entries.containsKey(path)) {
            return null;
        }
        ZipEntry entry = (ZipEntry) entries.get(path);
        if (entry == null) {
            return new FileMetadata(true, false, null, null, null, null, null, Collections.emptyMap());
        }
        // ZipEntry reports -1 for a size or time it does not know, and that -1 is passed on as it
        // is.
        return new FileMetadata(false, false, null, entry.getSize(), null, entry.getTime(), null, Collections.emptyMap());
    }

    @Override
    public ByteSource source(FilePath file) {
        // get gives null both for absent paths and for directories, so both end in the same
        // FileNotFoundException.
        ZipEntry entry = (ZipEntry) entries.get(file);
        try {
            if (entry == null) {
                throw new FileNotFoundException("not a file: " + file);
            }
            return new LocalFileSystem.FileSource(zip.getInputStream(entry));
        } catch (IOException e) {
            throw JarFileHandles.<RuntimeException>sneaky(e);
        }
    }

    @Override
    public FileHandle openReadOnly(FilePath file) {
        // Always throws; entries can only be read in order, through source.
        throw JarFileHandles.<RuntimeException>sneaky(new IOException("zip entries have no file handles"));
    }

    @Override
    public Sink appendingSink(FilePath file) {
        throw readOnly();
    }

    @Override
    public Sink sink(FilePath file, boolean mustCreate) {
        throw readOnly();
    }

    @Override
    public void atomicMove(FilePath source, FilePath target) {
        throw readOnly();
    }

    @Override
    public void createDirectory(FilePath dir) {
        throw readOnly();
    }

    @Override
    public void delete(FilePath path) {
        throw readOnly();
    }

    @Override
    public void close() {
        try {
            zip.close();
        } catch (IOException e) {
            throw JarFileHandles.<RuntimeException>sneaky(e);
        }
    }

    /**
     * sneaky throws inside, so this never returns; its return type only lets callers write throw
     * readOnly() to end their methods.
     */
    private static RuntimeException readOnly() {
        return JarFileHandles.<RuntimeException>sneaky(new IOException("zip file systems are read-only"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable passed in, checked or not, leaves unchanged,
        // while each call site declares only RuntimeException.
        throw (T) thrown;
    }
}
