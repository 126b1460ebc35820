/*
 * Wraps a path string that the constructor normalizes. Equality, hashing, ordering and toString
 * therefore all work on the normalized text. parent and resolve build new normalized FilePath
 * values and never change this one.
 */
package unnamed;

import java.io.File;

/** A path in a file system, kept normalized: no "." segments, no trailing separator. */
public final class FilePath implements Comparable {
    public final String path;

    public FilePath(String path) {
        // Normalizing makes different spellings of one path match. For example, "a/./b" and
        // "a/b/../b" both become "a/b", so the two compare equal.
        this.path = new File(path).toPath().normalize().toString();
    }

    /** The path that contains this one, or null at a root or for a single relative name. */
    public final FilePath parent() {
        // File.getParent returns null when there is no separator left. For example, "docs" and "/"
        // both give null here.
        String parent = new File(this.path).getParent();
        return parent == null ? null : new FilePath(parent);
    }

    public final FilePath resolve(String child) {
        // The joined text passes through the constructor, so it is normalized too. For example,
        // "/a/b" resolved with ".." gives "/a".
        return new FilePath(new File(this.path, child).getPath());
    }

    public final File toFile() {
        return new File(this.path);
    }

    @Override
    public final int compareTo(Object other) {
        // This is plain String order on the normalized text. An argument that is not a FilePath
        // throws ClassCastException.
        return this.path.compareTo(((FilePath) other).path);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FilePath && ((FilePath) other).path.equals(this.path);
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public final String toString() {
        return this.path;
    }
}
