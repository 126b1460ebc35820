/*
 * Inherits the Shapes holder's members under this name and adds nothing.
 */
package unnamed;

/**
 * Another name of the Shapes holder.
 */
public class CornerShapes extends Shapes {
    protected CornerShapes() {
    }
}
