/*
 * Composable lambda that dispatches on kind. Kind 11 reruns an image call with its stored
 * arguments and flags; kind 1 emits a layout node whose content slot runs the captured lambda; any
 * other kind throws. Kind 1 remembers one position listener per call site and chains it onto the
 * given modifier before the node is set up.
 */
package unnamed;

/**
 * A composable body chosen by kind over the values it captured. Kind 11 reruns
 * ProfileComponents.AsyncImage (first the model, second the option, third the dismiss callback).
 * Kind 1 lays out content in a box
 * that passes its minimum constraints on, and records in a state the coordinates the box was last
 * placed at, for the text toolbar that shows over it.
 */
public final class PeerTask implements ComposableLambda {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;
    /** The changed flags of the call kind 11 reruns. */
    public final int changed;

    public PeerTask(Object first, Object second, Object third, byte kind) {
        this(first, second, third, 0, kind);
    }

    public PeerTask(Object first, Object second, Object third, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Kind 11 ignores the changed argument passed now: it takes the stored changed value with
        // its lowest bit set and passes it through updateChangedFlags.
        if (kind == 11) {
            // The restart block of ProfileComponents.AsyncImage: reruns it with its arguments.
            ProfileComponents.AsyncImage(this.first, (ImageRequestOption) this.second, (ValueProvider) this.third, composer,
                    ComposerUtils.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
        if (kind != 1) {
            throw new IllegalStateException("PeerTask kind " + kind);
        }
        // Skips the whole group when the changed bits show nothing changed and the composer allows
        // skipping.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ComposeModifier modifier = (ComposeModifier) this.first;
        MutableState coordinates = (MutableState) this.second;
        ComposableLambda content = (ComposableLambda) this.third;
        // The listener is made once, when the slot still holds the SharedHolder.defaultStyle
        // sentinel, and is reused on later recompositions, so the modifier chain keeps the same
        // listener object.
        Object listener = composer.rememberedValue();
        if (listener == SharedHolder.defaultStyle) {
            listener = new StateSetterLambda(coordinates, (byte) 0);
            composer.updateRememberedValue(listener);
        }
        ComposeModifier placed = modifier.then(new ListenerModifier((ActionCallback2) listener));
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        // The modifier is materialized against this composer before the node opens, and the local
        // map is read at the same point.
        ComposeModifier materialized = FloatMath.materialize(composer, placed);
        CompositionLocalMap locals = composer.currentLocalMap();
        // The node steps must run in this order: start; create on first composition or reuse
        // afterwards; set policy, locals, modifier and key hash; run the content; then endNode
        // closes it.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, BoxUtil.boxPolicy(AppUtil.topStart, true));
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        content.invoke(composer, 0);
        composer.endNode();
        return Unit.INSTANCE;
    }
}
