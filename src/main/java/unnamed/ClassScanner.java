/*
 * Pairs a class loader with the file system its class path is read through. Used as a filter, it
 * rejects entries by the class-file suffix of their path.
 */
package unnamed;

import java.util.Locale;

/**
 * The resources of a class loader as files: the directories and the jars of its class path, read
 * through fileSystem. As the filter of jar entries it keeps every entry but class files.
 */
public final class ClassScanner implements ActionCallback2 {
    /**
     * The root path "/" parsed once and shared.
     */
    public static final FilePath ROOT = PathParser.parse("/");
    public final ClassLoader loader;
    public final FileSystem fileSystem;

    public ClassScanner(ClassLoader loader, FileSystem fileSystem) {
        this.loader = loader;
        this.fileSystem = fileSystem;
    }

    @Override
    public Object invoke(Object path) {
        // The lower-casing uses Locale.ROOT, so a path ending in .CLASS is dropped as well and the
        // result does not depend on the device's locale.
        return !((FilePath) path).path.toLowerCase(Locale.ROOT).endsWith(".class");
    }
}
