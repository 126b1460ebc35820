/*
 * Emits a layout node tree for a filled text field's decoration: one parent node measured by
 * DecorationPolicy, with five slot children in a fixed order. Every slot always emits a node, even
 * when empty, so the children keep their positions when a slot's content comes or goes between
 * recompositions.
 */
package unnamed;

/**
 * Composes the decoration of a filled text field around its inner text field.
 */
public class DialogRenderer {
    /** Lays a slot's content out at the origin, as large as the content. */
    public static final RootMeasurePolicy slotPolicy = new RootMeasurePolicy();

    protected DialogRenderer() {
    }

    /**
     * The decoration box: container under the whole field, then the leading icon, the label, the
     * placeholder (only while text is empty) and the inner text field, laid out by
     * DecorationPolicy inside contentPadding. The label line shows while the field is focused or
     * holds text, as labelPosition says. colors and singleLine do not change this layout: the
     * callers' slot lambdas use them; changed and changed1 carry the callers' change bits.
     */
    public static void render(String text, ComposableLambda innerTextField, ShowDialogProperties labelPosition, TrackedComposable label,
            ComposableLambda placeholder, ComposableLambda leadingIcon, boolean singleLine, boolean enabled, TransitionState interactionSource,
            Padding contentPadding, ColorScheme colors, TrackedComposable container, Composer composer, int changed, int changed1) {
        composer.startReplaceableGroup(-712568069);
        boolean observedFocus = (Boolean) StateFactoryKt.observeState(interactionSource, composer, 0).getValue();
        // A disabled field never counts as focused, whatever the interaction source reports.
        boolean focused = enabled && observedFocus;
        boolean empty = text.isEmpty();
        // With no label there is nothing to minimize, so labelMinimized stays false.
        boolean labelMinimized = label != null && labelPosition.isMinimized(focused, empty);
        // The placeholder shows only while text is empty and either there is no label or the label
        // is minimized. For example, a focused empty field whose label isMinimized reports true
        // shows it, while an empty field with its label expanded does not.
        boolean showPlaceholder = placeholder != null && empty && (label == null || labelMinimized);
        DecorationPolicy policy = new DecorationPolicy(contentPadding, labelMinimized, showPlaceholder);
        // compoundKeyHash identifies this position in the composition. Long.hashCode folds it into
        // the int that the node stores.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        ComposeModifier materialized = FloatMath.materialize(composer, ModifierRoot.INSTANCE);
        CompositionLocalMap locals = composer.currentLocalMap();
        composer.startNode();
        // inserting is true on the first composition, when a new node is created; on later
        // compositions the existing node is reused.
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        // These setters run for both new and reused nodes, so a changed policy, locals, modifier
        // or key reaches an existing node.
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        slot(container, true, composer);
        slot(leadingIcon, true, composer);
        slot(label, true, composer);
        // When hidden, the placeholder slot still emits an empty node, so innerTextField stays in
        // the last of the five positions.
        slot(placeholder, showPlaceholder, composer);
        slot(innerTextField, true, composer);
        composer.endNode();
        composer.endReplaceableGroup();
    }

    /** One slot node holding content when it is given and shown; an empty node otherwise. */
    private static void slot(ComposableLambda content, boolean shown, Composer composer) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, slotPolicy);
        // The filled and empty cases use different group keys, so the composer can tell them apart
        // when a slot switches between them.
        if (content != null && shown) {
            composer.startReplaceableGroup(1519370210);
            content.invoke(composer, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1519370211);
            composer.endReplaceableGroup();
        }
        composer.endNode();
    }
}
