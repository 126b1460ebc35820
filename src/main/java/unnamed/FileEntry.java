/*
 * An immutable value that pairs a name with a directory flag; equals, hashCode and toString all
 * use both fields.
 */
package unnamed;

/**
 * One entry of a channel's file listing: a file or a folder, by name.
 */
public final class FileEntry {
    public final String name;
    public final boolean isDirectory;

    public FileEntry(String name, boolean isDirectory) {
        this.name = name;
        this.isDirectory = isDirectory;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Names are compared null-safely, so two entries with null names and the same flag are
        // equal.
        return other instanceof FileEntry && isDirectory == ((FileEntry) other).isDirectory
                && EqualsUtil.areEqual(name, ((FileEntry) other).name);
    }

    @Override
    public int hashCode() {
        // Example: a null name with true gives 0 * 31 + Boolean.hashCode(true), which is 1231.
        return (name == null ? 0 : name.hashCode()) * 31 + Boolean.hashCode(isDirectory);
    }

    @Override
    public String toString() {
        return "FileEntry(name=" + name + ", isDirectory=" + isDirectory + ")";
    }
}
