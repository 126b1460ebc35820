/*
 * Builds the app's button composables and a few layout helpers on one composer. The filled button
 * is the core: textButton, outlinedButton and the full-form button adjust its colour, padding or
 * modifier and then call it, and the filled and compact icon buttons likewise reduce to the plain
 * iconButton. Each composable opens a replace group, creates or reuses one layout node, sets its
 * measure policy, locals, modifier and key hash, runs the content inside it, then closes the node
 * and the group in reverse order. The colour role constants map names to ColorRoles values, and
 * computeSize with toPx sizes image decodes.
 */
package unnamed;

/**
 * Another name of the ChannelUtils holder.
 */
public class Button extends ChannelUtils {
    /** Colour roles of the theme, for ColorRoles.resolve; the ...Role ones are the on-surface role of disabled parts. */
    public static final int primary = ColorRoles.PRIMARY;
    public static final int onPrimary = ColorRoles.ON_PRIMARY;
    public static final int primaryContainer = ColorRoles.PRIMARY_CONTAINER;
    public static final int secondary = ColorRoles.SECONDARY;
    public static final int onSecondary = ColorRoles.ON_SECONDARY;
    public static final int secondaryContainer = ColorRoles.SECONDARY_CONTAINER;
    public static final int onSecondaryContainer = ColorRoles.ON_SECONDARY_CONTAINER;
    public static final int tertiary = ColorRoles.TERTIARY;
    public static final int onTertiary = ColorRoles.ON_TERTIARY;
    public static final int tertiaryContainer = ColorRoles.TERTIARY_CONTAINER;
    public static final int onTertiaryContainer = ColorRoles.ON_TERTIARY_CONTAINER;
    public static final int error = ColorRoles.ERROR;
    public static final int onError = ColorRoles.ON_ERROR;
    public static final int errorContainer = ColorRoles.ERROR_CONTAINER;
    public static final int onErrorContainer = ColorRoles.ON_ERROR_CONTAINER;
    public static final int surface = ColorRoles.SURFACE;
    public static final int surfaceVariant = ColorRoles.SURFACE_VARIANT;
    public static final int onSurface = ColorRoles.ON_SURFACE;
    public static final int outline = ColorRoles.OUTLINE;
    /**
     * outlineAlt takes the on-surface-variant role, not an outline role.
     */
    public static final int outlineAlt = ColorRoles.ON_SURFACE_VARIANT;
    public static final int outlineVariant = ColorRoles.OUTLINE_VARIANT;
    public static final int inverseSurface = ColorRoles.INVERSE_SURFACE;
    public static final int inverseOnSurface = ColorRoles.INVERSE_ON_SURFACE;
    public static final int primaryRole = ColorRoles.ON_SURFACE;
    public static final int secondaryRole = ColorRoles.ON_SURFACE;
    public static final int tertiaryRole = ColorRoles.ON_SURFACE;
    public static final int errorRole = ColorRoles.ON_SURFACE;
    public static final int surfaceRole = ColorRoles.ON_SURFACE;
    public static final int outlineRole = ColorRoles.ON_SURFACE;


    protected Button() {
    }

    /**
     * A filled button: at least 58 by 40 dp, in shape (a 20 dp rounded pill when null) filled with
     * containerColor (the theme's primary when null, a faint grey while disabled), padded by
     * contentPadding (24 by 8 dp when null), with content in a centred row; a tap runs onClick
     * while enabled. Bit 2 of defaults leaves enabled at true.
     */
    public static void button(ValueProvider onClick, ComposeModifier modifier, boolean enabled, Shape shape, Long containerColor, Padding contentPadding,
            ComposableLambda content, Composer composer, int changed, int defaults) {
        // The group opened here is closed by endReplaceGroup as the last step; a return between
        // the two would leave the composer's groups unbalanced.
        composer.startReplaceGroup(-1620531911);
        // Either the default bit or the argument makes the button enabled; e.g. defaults 4 with
        // enabled false still gives an enabled button.
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        Shape buttonShape = shape != null ? shape : Shapes.rounded(20.0F);
        // A disabled button ignores containerColor: its fill is always textPrimary at 12% alpha.
        long color = isEnabled ? (containerColor != null ? containerColor : ThemeColors.primaryColor) : ColorValue.withAlpha(0.12F, ThemeColors.textPrimary);
        Padding padding = contentPadding != null ? contentPadding : new Padding(24.0F, 8.0F, 24.0F, 8.0F);
        ComposeModifier base = modifier != null ? modifier : ModifierRoot.INSTANCE;
        // The chain is minimum size, clip, background, click handling, then padding; padding comes
        // last so it lies inside the filled and clickable area.
        ComposeModifier buttonModifier = UiTokens.paddingEdges(
                EffectsUtil.clickable(BackgroundModifiers.background(FloatMath.clip(base.then(new FixedSizeElement(58.0F, 40.0F, 0.0F, 0.0F, 12)), buttonShape), color, buttonShape),
                        isEnabled, null, onClick, 0),
                padding.start, padding.top, padding.end, padding.bottom, 0);
        // Children sit 8 dp apart in a row, centred vertically by the zero bias.
        RowPolicy policy = RowUtil.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 3)), new VerticalBias(0.0F), composer, 0);
        // Folds the composer's 64-bit compound key into the int that the node stores.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocalMap();
        ComposeModifier materialized = FloatMath.materialize(composer, buttonModifier);
        composer.startReusableNode();
        // On first composition a new layout node is created; on recomposition the existing one is
        // reused, and the setters below run in both cases.
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        // Flags 6 pass the row scope as static, so the content always runs.
        ((ComposableFunction3) content).invoke(null, composer, 6);
        // endNode and then endReplaceGroup close in the reverse order of opening.
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * An icon button: content centred in a 40 dp circle that runs onClick on a tap while enabled.
     * colors and interactionSource are not used. Bit 2 of defaults leaves out modifier, bit 4
     * leaves enabled at true.
     */
    public static void iconButton(ValueProvider onClick, ComposeModifier modifier, boolean enabled, Object colors, Object interactionSource, ComposableLambda content,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1142896011);
        // Same rule as the filled button: defaults bit 4 forces enabled.
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        // A null modifier is treated like the default bit, so callers may pass either.
        ComposeModifier base = (defaults & 2) != 0 || modifier == null ? ModifierRoot.INSTANCE : modifier;
        ComposeModifier buttonModifier = EffectsUtil.clickable(FloatMath.clip(SizeModifiers.size(base, 40.0F), Shapes.circle), isEnabled, null, onClick, 0);
        // Zero biases centre the content on both axes.
        LayoutPolicy policy = new LayoutPolicy(new BiasAlignment(0.0F, 0.0F), false);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocalMap();
        ComposeModifier materialized = FloatMath.materialize(composer, buttonModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        // The callers give content's change bits in bits 19-20; they move down to its first slot.
        content.invoke(composer, changed >> 18 & 0xe);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * A filled icon button: as iconButton, on a disc (or shape, when given) of the surface colour.
     * Bit 2 of defaults leaves out modifier, bit 4 leaves enabled at true, bit 8 leaves out shape;
     * colors and interactionSource are not used.
     */
    public static void iconButton(ValueProvider onClick, ComposeModifier modifier, boolean enabled, Shape shape, Object colors, Object interactionSource,
            ComposableLambda content, Composer composer, int changed, int defaults) {
        // A null argument and its default bit both select the default, here for both modifier and
        // shape.
        ComposeModifier base = (defaults & 2) != 0 || modifier == null ? ModifierRoot.INSTANCE : modifier;
        Shape fillShape = (defaults & 8) != 0 || shape == null ? Shapes.circle : shape;
        // content's change bits sit one slot (3 bits) higher here than in the plain icon button.
        iconButton(onClick, BackgroundModifiers.background(SizeModifiers.size(base, 40.0F), ThemeColors.surface, fillShape), enabled, colors, interactionSource,
                content, composer, (changed & 0xe) | (changed >> 3 & ~0xf), defaults & 4);
    }

    /**
     * An icon button of 32 dp instead of 40, for the end of a text field; otherwise as iconButton.
     * Bit 2 of defaults leaves out modifier, bit 4 leaves enabled at true.
     */
    public static void compactIconButton(ValueProvider onClick, ComposeModifier modifier, boolean enabled, Object colors, Object interactionSource,
            ComposableLambda content, Composer composer, int changed, int defaults) {
        ComposeModifier base = (defaults & 2) != 0 || modifier == null ? ModifierRoot.INSTANCE : modifier;
        // As in the filled icon button, only bit 4 passes on so the 32 dp modifier is kept;
        // changed passes unchanged because the parameter order is the same.
        iconButton(onClick, SizeModifiers.size(base, 32.0F), enabled, colors, interactionSource, content, composer, changed, defaults & 4);
    }

    /** A scroll position at the top, remembered across recompositions. */
    public static VerticalScrollState rememberScrollState(Composer composer) {
        // rememberedValue gives SharedHolder.defaultStyle for a slot with nothing stored; only
        // then is a state made and stored, so later recompositions get the same object and keep
        // its position.
        Object remembered = composer.rememberedValue();
        if (remembered == SharedHolder.defaultStyle) {
            remembered = new VerticalScrollState(0);
            composer.updateRememberedValue(remembered);
        }
        return (VerticalScrollState) remembered;
    }

    /** modifier, then its content scrolled vertically by state; drags scroll it while enabled. */
    public static ComposeModifier verticalScroll(ComposeModifier modifier, VerticalScrollState state, boolean enabled) {
        return modifier.then(new VerticalScrollElement(state, enabled));
    }

    /** modifier, then its content scrolled by state, vertically or else horizontally; drags scroll it. */
    public static ComposeModifier scroll(ComposeModifier modifier, VerticalScrollState state, boolean vertical) {
        return modifier.then(new VerticalScrollElement(state, true, vertical));
    }

    /**
     * The filled button in the full form of its parameters; colors, elevation and border are not
     * used. Bit 4 of defaults leaves enabled at true.
     */
    public static void button(ValueProvider onClick, ComposeModifier modifier, boolean enabled, Shape shape, Object colors, Object elevation, Object border,
            Padding contentPadding, ComposableLambda content, Composer composer, int changed, int defaults) {
        // A null containerColor selects the theme's primary; only defaults bit 4 is kept, since
        // null shape and padding already select their defaults.
        button(onClick, modifier, enabled, shape, null, contentPadding, content, composer, changed, defaults & 4);
    }

    /**
     * A text button: the filled button with no fill and 12 by 8 dp padding unless contentPadding
     * is given; colors is not used. Bit 4 of defaults leaves enabled at true.
     */
    public static void textButton(ValueProvider onClick, ComposeModifier modifier, boolean enabled, Shape shape, Object colors, Padding contentPadding,
            ComposableLambda content, Composer composer, int changed, int defaults) {
        Padding padding = contentPadding != null ? contentPadding : new Padding(12.0F, 8.0F, 12.0F, 8.0F);
        // A non-null transparent colour keeps the filled button from using the primary fill while
        // enabled.
        button(onClick, modifier, enabled, shape, ColorValue.transparent, padding, content, composer, changed, defaults & 4);
    }

    /**
     * An outlined button: the filled button with containerColor transparent when null, inside a
     * 1 dp line along shape in the theme's muted text colour (faint grey while disabled). colors
     * and border are not used: the outline is always that line. Bit 2 of defaults leaves enabled
     * at true.
     */
    public static void outlinedButton(ValueProvider onClick, ComposeModifier modifier, boolean enabled, Shape shape, Long containerColor, Object border,
            Padding contentPadding, ComposableLambda content, Composer composer, int changed, int defaults) {
        // enabled is resolved here so that the line colour follows it; it then goes on with
        // defaults 0, which gives the same result inside button.
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        Shape buttonShape = shape != null ? shape : Shapes.rounded(20.0F);
        long lineColor = isEnabled ? ThemeColors.textMuted : ColorValue.withAlpha(0.12F, ThemeColors.textPrimary);
        ComposeModifier base = modifier != null ? modifier : ModifierRoot.INSTANCE;
        // The line is drawn by a modifier placed ahead of the button's own size, clip and fill.
        ComposeModifier outlined = base.then(new DrawBehindElement(new ShapeBorderDrawer(1.0F, lineColor, buttonShape)));
        // containerColor defaults to transparent here, not to button's primary fill.
        button(onClick, outlined, isEnabled, buttonShape, containerColor != null ? containerColor : ColorValue.transparent, contentPadding, content, composer, changed, 0);
    }
    /**
     * The pixel size to decode an image of srcWidth x srcHeight at for the requested size, packed
     * width high and height low. An undefined side takes the source side when the whole size is
     * ORIGINAL, else the extreme that the scale mode leaves free; an extreme side is then clamped
     * to maxSize's pixel side where it has one.
     */
    public static long computeSize(int srcWidth, int srcHeight, SizeSpec size, ScaleMode scale, SizeSpec maxSize) {
        int width;
        int height;
        // ORIGINAL keeps the source size, which is still clamped below if a side is an extreme.
        if (EqualsUtil.areEqual(size, SizeSpec.ORIGINAL)) {
            width = srcWidth;
            height = srcHeight;
        } else {
            width = toPx(size.width, scale);
            height = toPx(size.height, scale);
        }
        // Only the two extreme values are clamped, and a real pixel side larger than maxSize is
        // kept; e.g. width Pixels(300), an undefined height with FILL and a maxSize height of
        // Pixels(800) give 300 by 800.
        if (maxSize.width instanceof Pixels && (width == Integer.MIN_VALUE || width == Integer.MAX_VALUE)) {
            width = ((Pixels) maxSize.width).px;
        }
        if (maxSize.height instanceof Pixels && (height == Integer.MIN_VALUE || height == Integer.MAX_VALUE)) {
            height = ((Pixels) maxSize.height).px;
        }
        // The mask stops a negative height, such as MIN_VALUE, from sign-extending over the width
        // bits; e.g. 300 and 800 pack to (300L << 32) | 800.
        return ((long) width << 32) | (height & 4294967295L);
    }

    private static int toPx(Dimension dimension, ScaleMode scale) {
        if (dimension instanceof Pixels) {
            return ((Pixels) dimension).px;
        }
        // An extreme marks a side left free: MIN_VALUE for FILL and MAX_VALUE for any other mode,
        // and computeSize checks for both.
        return scale == ScaleMode.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
}
