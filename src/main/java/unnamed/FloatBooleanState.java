/*
 * Holds a child's layout data as plain mutable fields.
 */
package unnamed;

/**
 * Parent data of a child in a row or column: a is its weight, b whether it fills the space its
 * weight gives it, horizontal its own alignment across a column (null: the column's).
 */
public final class FloatBooleanState {
    public float a;
    /**
     * b starts true, so a weighted child fills its share unless it is told otherwise.
     */
    public boolean b = true;
    public Color horizontal;
}
