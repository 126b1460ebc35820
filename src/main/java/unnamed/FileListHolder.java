/*
 * Both flags start false and are plain public fields, set and read directly.
 */
package unnamed;

/**
 * How far a file listing has come: whether the server accepted the request and whether it sent
 * the end of the list.
 */
public final class FileListHolder {
    public boolean accepted;
    public boolean finished;
}
