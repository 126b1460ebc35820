/*
 * render emits one reusable layout node and sets its measure policy, local map, modifier and key
 * hash; every node it emits shares leafPolicy.
 */
package unnamed;

/**
 * Emits leaf layout nodes whose modifiers do all the work: sizing, drawing and input.
 */
public class Renderer {
    /** Lays the leaf out at the least size its constraints allow. */
    public static final RootMeasurePolicy leafPolicy = new RootMeasurePolicy();

    protected Renderer() {
    }

    /**
     * A layout node with no content, shaped and drawn only by modifier. The node is created on
     * the first composition and updated in place afterwards.
     */
    public static void render(ComposeModifier modifier, Composer composer, int changed) {
        // The key hash, the materialized modifier and the local map are all read before
        // startReusableNode opens the node's group.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        ComposeModifier materialized = FloatMath.materialize(composer, modifier);
        CompositionLocalMap locals = composer.currentLocalMap();
        composer.startReusableNode();
        // inserting is true on the first composition, when the node must be created; otherwise the
        // existing node is reused.
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        // The four setters must run between startReusableNode and endNode, while this node is the
        // current one.
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, leafPolicy);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        composer.endNode();
    }
}
