/*
 * Only fixes the AppUtil constructor's argument at 0 and adds no members of its own.
 */
package unnamed;

/**
 * Another name of the AppUtil holder: alignments, the box scope and the layout-node setters.
 */
public class LayoutScope extends AppUtil {
    protected LayoutScope() {
        super((byte) 0);
    }
}
