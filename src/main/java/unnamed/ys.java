/*
 * Draws a circular icon button as one layout node and holds two prebuilt composable contents. f
 * resolves the modifier and colours from its defaults mask and builds the size, clip, background
 * and click chain. It then emits a box node that centres the content, and the content reads the
 * chosen content colour through a composition local. The restart group around f lets the composer
 * run it again with the same arguments when its scope is invalidated.
 */
package unnamed;

/**
 * Buttons.
 */
public class ys {
    /** The size of an icon button, in dp; its shape is the circle of it. */
    public static final float ICON_BUTTON_SIZE = 40.0F;

    /** The label of the text button that puts connecting the cloud messages off until later. */
    public static final TrackedComposable v = new TrackedComposable(1375290141, false, new LambdaFactoryA((byte) 14));

    /** The refresh-friends icon of the account screen's icon button. */
    public static final TrackedComposable o = new TrackedComposable(-1207339651, false, new ActionDispatcher((byte) 23));

    protected ys() {
    }

    /**
     * An icon button: a ICON_BUTTON_SIZE dp circle filled with the container colour, with content
     * centred in it in the content colour; a tap runs onClick while enabled. Without colors (bit 8
     * of defaults) the container is clear and the content takes the surrounding content colour,
     * faded to 38 % while disabled. Bit 2 of defaults leaves out modifier; interactionSource is
     * not read.
     */
    public static void f(ValueProvider onClick, ComposeModifier modifier, boolean enabled, ColorSet colors, TextStyleHolder interactionSource,
            TrackedComposable content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1142754848);
        ComposeModifier base = (defaults & 2) != 0 || modifier == null ? ModifierRoot.INSTANCE : modifier;
        ColorSet usedColors = colors;
        // A null colors also takes this fallback, not only bit 8, so the set of colours used is
        // never null.
        if ((defaults & 8) != 0 || colors == null) {
            long current = ((ColorValue) composer.consume(ContentColors.LocalContentColor)).value;
            usedColors = new ColorSet(ColorValue.transparent, current, ColorValue.transparent, ColorValue.withAlpha(0.38F, current));
        }
        long containerColor = enabled ? usedColors.containerColor : usedColors.disabledContainerColor;
        long contentColor = enabled ? usedColors.contentColor : usedColors.disabledContentColor;
        // Half of 40 dp gives a 20 dp corner radius, which makes a full circle on the 40 dp
        // square.
        Shape circle = Shapes.rounded(ICON_BUTTON_SIZE / 2.0F);
        // Sizing comes first, then clipping to the circle, then the circular background, and the
        // click handling wraps the whole chain.
        ComposeModifier buttonModifier = EffectsUtil.clickable(
                BackgroundModifiers.background(FloatMath.clip(SizeModifiers.size(base, ICON_BUTTON_SIZE), circle), containerColor, circle),
                enabled, null, onClick, 0);
        // These are read from the composer before the node is started, then written into the node
        // by the setters below.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocalMap();
        ComposeModifier materialized = FloatMath.materialize(composer, buttonModifier);
        composer.startReusableNode();
        // A new node is created only while inserting; on recomposition the existing node is reused
        // in place.
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, BoxUtil.boxPolicy(AppUtil.center, false));
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        // The content runs inside the node with the local content colour replaced, so whatever
        // reads it gets the enabled or disabled content colour.
        DiIcon2.provideLocal(ContentColors.LocalContentColor.provides(new ColorValue(contentColor)), content, composer, 0);
        composer.endNode();
        // When endRestartGroup gives a scope, its update is handed the original arguments: the
        // caller's modifier and colors, not the resolved ones.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ToggleRowContent(onClick, modifier, enabled, colors, interactionSource, content, changed, defaults);
        }
    }
}
