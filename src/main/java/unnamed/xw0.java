/*
 * Holds the flags a layout node keeps about reading its parent data again, one flag per measure
 * pass.
 */
package unnamed;

/**
 * Whether the parent data of a layout node must be read again: p.u for its measure pass, q.A for
 * its lookahead pass, q being null outside a lookahead scope.
 */
public final class xw0 {
    public final MeasurePass p = new MeasurePass();
    /**
     * Nothing here sets q, so it starts null.
     */
    public f31 q;

    /** The measure pass of a layout node, as far as its parent data goes. */
    public static final class MeasurePass {
        public boolean u;
    }
}
