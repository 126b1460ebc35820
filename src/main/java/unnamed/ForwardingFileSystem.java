/*
 * Wraps another FileSystem and forwards most operations to it unchanged. list returns a sorted
 * copy of the delegate's entries, metadataOrNull rebuilds metadata that carries a symlink target,
 * and sink creates missing parent directories before opening the file. toString reports the
 * wrapper and its delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ForwardingFileSystem extends FileSystem {
    public final FileSystem delegate;

    public ForwardingFileSystem(FileSystem delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Sink appendingSink(FilePath file) {
        return this.delegate.appendingSink(file);
    }

    @Override
    public final void atomicMove(FilePath source, FilePath target) {
        this.delegate.atomicMove(source, target);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void createDirectory(FilePath dir) {
        this.delegate.createDirectory(dir);
    }

    @Override
    public final void delete(FilePath path) {
        this.delegate.delete(path);
    }

    @Override
    public final List list(FilePath dir) {
        // The delegate's entries are copied into a new ArrayList and sorted by FilePath's natural
        // order, so the same directory always lists in the same order; empty or single-entry
        // results skip the sort.
        Iterable iterable = this.delegate.list(dir);
        ArrayList sortedList = new ArrayList<>();
        for (FilePath path : (Iterable<FilePath>) iterable) {
            sortedList.add(path);
        }
        if (sortedList.size() > 1) {
            Collections.sort(sortedList);
        }
        return sortedList;
    }

    @Override
    public final String toString() {
        // Prints the simple class name followed by the delegate in parentheses, for example
        // ForwardingFileSystem(<delegate text>).
        return Reflection.kotlinClass(ForwardingFileSystem.class).getSimpleName() + "(" + this.delegate + ")";
    }

    @Override
    public final FileMetadata metadataOrNull(FilePath path) {
        FileMetadata fileMetadata = this.delegate.metadataOrNull(path);
        // A null result passes through, and metadata without a symlink target is returned as is;
        // otherwise a new FileMetadata is built from the same eight fields.
        if (fileMetadata == null) {
            return null;
        }
        FilePath symlinkTarget = (FilePath) fileMetadata.symlinkTarget;
        if (symlinkTarget == null) {
            return fileMetadata;
        }
        boolean isDirectory = fileMetadata.isDirectory;
        boolean isSymlink = fileMetadata.isSymlink;
        Long size = (Long) fileMetadata.size;
        Long createdAtMillis = (Long) fileMetadata.createdAtMillis;
        Long lastModifiedAtMillis = (Long) fileMetadata.lastModifiedAtMillis;
        Long lastAccessedAtMillis = (Long) fileMetadata.lastAccessedAtMillis;
        Map extras = (Map) fileMetadata.extras;
        return new FileMetadata(isDirectory, isSymlink, symlinkTarget, size,
            createdAtMillis, lastModifiedAtMillis, lastAccessedAtMillis, extras);
    }

    @Override
    public final FileHandle openReadOnly(FilePath file) {
        return this.delegate.openReadOnly(file);
    }

    @Override
    public final Sink sink(FilePath file, boolean shouldOverwrite) {
        FilePath parent = file.parent();
        if (parent != null) {
            // create the missing parent directories, outermost first
            CommandDeque missing = new CommandDeque();
            for (; parent != null && !this.exists(parent); parent = parent.parent()) {
                missing.addFirst(parent);
            }

            Iterator iterator = missing.iterator();
            while (iterator.hasNext()) {
                this.createDirectory((FilePath) iterator.next());
            }
        }
        return this.delegate.sink(file, shouldOverwrite);
    }

    @Override
    public final ByteSource source(FilePath file) {
        return this.delegate.source(file);
    }
}
