/*
 * Holds one shared instance; the private constructor keeps any other from being made.
 */
package unnamed;

/**
 * The receiver that column content runs in; one instance serves every column.
 */
public final class ColumnScopeInstance {
    public static final ColumnScopeInstance INSTANCE = new ColumnScopeInstance();

    private ColumnScopeInstance() {
    }
}
