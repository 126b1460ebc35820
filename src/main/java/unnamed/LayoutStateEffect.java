/*
 * The three node updaters of a LayoutState and its effect share this class and are told apart by
 * kind. invoke serves the updaters and getValue serves the effect, and both return Unit.INSTANCE.
 */
package unnamed;

/**
 * What a subcomposed layout does to its LayoutState, by kind. As node updaters (node, value):
 * 0 binds the node to the state, 1 gives it the recomposer to compose under, 2 sets the measure
 * lambda, which measures the node again. As an effect (19), run after each composition of the
 * layout, it measures the node again, so its children are composed again with what changed.
 */
public final class LayoutStateEffect implements ComposableLambda, ValueProvider {
    public final LayoutState state;
    public final byte kind;

    public LayoutStateEffect(LayoutState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        LayoutNode layoutNode = (LayoutNode) node;
        switch (kind) {
            case 0:
                state.root = layoutNode;
                // Binding makes the state the node's measure policy, so measuring the node runs
                // the state's content.
                layoutNode.setMeasurePolicy(state);
                break;
            case 1:
                state.context = (Recomposer) value;
                break;
            default:
                state.content = (ComposableLambda) value;
                // A new measure lambda only takes effect when the node is measured again, hence
                // the request.
                layoutNode.requestRemeasure();
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getValue() {
        // Until kind 0 has bound a node there is nothing to remeasure, so the effect does nothing.
        if (state.root != null) {
            state.root.requestRemeasure();
        }
        return Unit.INSTANCE;
    }
}
