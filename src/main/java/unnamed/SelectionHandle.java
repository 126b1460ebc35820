/*
 * Names the three handle kinds: cursor, selection start and selection end.
 */
package unnamed;

public enum SelectionHandle {
    Cursor,
    SelectionStart,
    SelectionEnd;
}
