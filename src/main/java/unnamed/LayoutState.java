/*
 * A LayoutState is both the node's measure policy and the Measurer that its content sees. measure
 * saves the outer measurer, and the content's calls for density, font scale and layout direction
 * are forwarded to it. subcompose creates the composition on first use, over an applier on root,
 * so stateSetter must have bound root before the first measure.
 */
package unnamed;

import java.util.List;

/**
 * The state of a layout whose children are composed while it is measured (subcomposed). Its
 * content is a measure lambda, invoked with this state as the scope and the constraints (a boxed
 * Long), which calls subcompose for the children it needs and measures them. All slots share the
 * layout's one composition, so the content of the latest subcompose replaces the earlier.
 * stateSetter, contextSetter and contentSetter are the node updaters of the layout's node.
 */
public final class LayoutState implements ComposerState, Measurer {
    /** How many slots the layout keeps composed for reuse once they are no longer used. */
    public final int maxSlotsToRetain;
    public final LayoutStateEffect stateSetter = new LayoutStateEffect(this, (byte) 0);
    public final LayoutStateEffect contextSetter = new LayoutStateEffect(this, (byte) 1);
    public final LayoutStateEffect contentSetter = new LayoutStateEffect(this, (byte) 2);
    public LayoutNode root;
    public Recomposer context;
    public ComposableLambda content;
    private Composer composition;
    private Measurer measurer;

    public LayoutState(int maxSlotsToRetain) {
        this.maxSlotsToRetain = maxSlotsToRetain;
    }

    @Override
    public MeasureResult measure(Measurer measurer, List list, long constraints) {
        // Saved first so the getters below can forward while content runs; before any measure
        // there is no measurer for them to use.
        this.measurer = measurer;
        return (MeasureResult) content.invoke(this, constraints);
    }

    /** Composes content as the children of the layout (for slotId) and returns them to measure. */
    public List subcompose(Object slotId, ComposableLambda content) {
        // Built once, with context if it was set and Recomposer.getInstance() otherwise, and with
        // root's composition locals; every later slot reuses it.
        if (composition == null) {
            composition = new Composer(new LayoutNodeApplier(root), context != null ? context : Recomposer.getInstance(), root.compositionLocalMap);
        }
        composition.setContent(content);
        // The returned measurables are all of root's children, whatever slotId was passed.
        return root.getChildMeasurables();
    }

    @Override
    public float getDensity() {
        return measurer.getDensity();
    }

    @Override
    public float getFontScale() {
        return measurer.getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return measurer.getLayoutDirection();
    }
}
