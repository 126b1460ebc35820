/*
 * Layout operation whose execute updates nodes through the composer with argument 0 and then ends
 * the current group; DEFAULT is a shared instance.
 */
package unnamed;

public final class SpacerLayout extends LayoutNode2 {
    public static final SpacerLayout DEFAULT = new SpacerLayout(0, 0, 3);

    @Override
    public final void execute(OperationArgs renderNode, Applier size, Composer paintable, RememberTracker constraints) {
        ComposeUpdaterKt.updateNodes(paintable, size, 0);
        paintable.endGroup();
    }

    public SpacerLayout(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }
}
