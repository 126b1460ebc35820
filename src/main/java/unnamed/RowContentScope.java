/*
 * Holds the one shared receiver for row content; the private constructor keeps INSTANCE the only
 * object.
 */
package unnamed;

/**
 * The receiver that row content runs in, as ColumnScopeInstance is for columns; one instance
 * serves every row.
 */
public final class RowContentScope {
    public static final RowContentScope INSTANCE = new RowContentScope();

    private RowContentScope() {
    }
}
