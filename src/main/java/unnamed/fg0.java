/*
 * Holds the focus owner's collection of focus nodes whose state is to be sent again.
 */
package unnamed;

/**
 * The focus owner of a layout-node tree as its modifier nodes reach it: d gathers the focus nodes
 * whose focus state is to be sent again.
 */
public final class fg0 {
    public final ag0 d = new ag0();
}
