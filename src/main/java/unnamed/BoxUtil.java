/*
 * Builds box layout nodes in the composition. boxPolicy picks a measure policy for an alignment,
 * and each box call emits one layout node inside its own replace group. The steps keep a fixed
 * order: materialize the modifier and read the local map, start the node, then create or reuse it.
 * Next the policy, locals, modifier and key hash are pushed in, and any content is emitted. Last,
 * the node and the group are closed in reverse of how they were opened.
 */
package unnamed;

/**
 * Boxes: the measure policy of one, and a box with no content.
 */
public class BoxUtil {
    /** The policy of a box without content: it takes the least size allowed. */
    public static final LayoutPolicy emptyBox = new LayoutPolicy(AppUtil.topStart, false);

    protected BoxUtil() {
    }

    /** The box policy of alignment; the common top-start policies are shared. */
    public static LayoutPolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        // The common case returns the one shared instance instead of allocating a new policy on
        // each call.
        if (alignment.equals(AppUtil.topStart) && !propagateMinConstraints) {
            return emptyBox;
        }
        return new LayoutPolicy(alignment, propagateMinConstraints);
    }

    /** Emits a box with no content, sized and drawn by modifier. */
    public static void box(ComposeModifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-211209833);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        ComposeModifier materialized = FloatMath.materialize(composer, modifier);
        CompositionLocalMap locals = composer.currentLocalMap();
        composer.startReusableNode();
        // inserting is true on first composition, when a fresh node is built; otherwise the node
        // already in place is reused.
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, emptyBox);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** Emits a box sized and drawn by modifier, with content laid out in it from its top start corner. */
    public static void box(ComposeModifier modifier, ComposableLambda content, Composer composer, int changed) {
        composer.startReplaceGroup(-1990474327);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        ComposeModifier materialized = FloatMath.materialize(composer, modifier);
        CompositionLocalMap locals = composer.currentLocalMap();
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, emptyBox);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        // Content runs between the node's start and end so what it emits becomes this node's
        // children; its change flags are changed shifted right three bits and masked with 0xe.
        content.invoke(composer, changed >> 3 & 0xe);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
