/*
 * Three states that tell apart no selection, a selection and a cursor.
 */
package unnamed;

public enum SelectionType {
    None,
    Selection,
    Cursor;

    private SelectionType() {
    }
}
