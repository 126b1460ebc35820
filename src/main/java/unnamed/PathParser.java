/*
 * Turns a path string into a FilePath by passing it to the constructor unchanged.
 */
package unnamed;

public final class PathParser {
    public static FilePath parse(String path) {
        return new FilePath(path);
    }
}
