/*
 * Provides the spacer composable and the single shared measure policy it installs. spacer either
 * creates a layout node, when inserting, or reuses the existing one. It then sets the policy, the
 * current composition locals, the materialized modifier and the compound key hash, and end(true)
 * closes the node. measure gives the node the least size its constraints allow and places nothing.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The spacer: an empty layout node as large as its modifier makes it (the least size its
 * constraints allow). The instance is the spacer's measure policy.
 */
public final class Spacers implements ComposerState {
    public static final Spacers policy = new Spacers();

    private Spacers() {
    }

    /** Emits a spacer sized by modifier. */
    public static void spacer(Composer composer, ComposeModifier modifier) {
        int hash = Long.hashCode(composer.compoundKeyHash);
        ComposeModifier materialized = FloatMath.materialize(composer, modifier);
        CompositionLocalMap locals = composer.currentLocalMap();
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, hash);
        composer.end(true);
    }

    @Override
    public MeasureResult measure(Measurer measurer, List list, long constraints) {
        // Taking the minimum width and height means only the constraints that the modifier imposes
        // decide the spacer's size.
        return measurer.measureDefault(Constraints.minWidth(constraints), Constraints.minHeight(constraints), EmptyMap.INSTANCE,
                new RootMeasurePolicy.PlaceAllAtOrigin(Collections.emptyList()));
    }
}
