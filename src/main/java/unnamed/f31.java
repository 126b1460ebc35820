/*
 * Holds one flag of a layout node's lookahead pass.
 */
package unnamed;

/**
 * The lookahead pass of a layout node, as far as its parent data goes: A is set when the parent
 * data must be read again before the next lookahead measure.
 */
public final class f31 {
    public boolean A;
}
