/*
 * Composes a slider as a single layout node. Slider remembers a SliderState that holds the value,
 * the range and the finish callback, and it refreshes the change callback and the value on every
 * composition. The node's modifier sends size changes and pointer input to that state, while the
 * track and the thumb drawer read from it. When the group can restart, it is rerun through a
 * SliderContent that holds the original arguments.
 */
package unnamed;

/**
 * The slider: a track with a thumb on it at value inside range, which taps and drags move while
 * enabled.
 */
public final class ContentDrawKt {
    /** The height of a slider, the thumb's, in dp. */
    public static final float SLIDER_HEIGHT = 44.0F;

    private ContentDrawKt() {
    }

    /**
     * A slider showing value. A tap or drag hands the value under the pointer to onValueChange,
     * and onValueChangeFinished runs when the gesture ends. Bit 8 of defaults leaves enabled at
     * true; interactionSource is not read.
     */
    public static void Slider(float value, ActionCallback2 onValueChange, ComposeModifier modifier, boolean enabled, FloatRange range,
            ValueProvider onValueChangeFinished, SliderConfig colors, TextShape interactionSource, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-202044027);
        // When bit 8 of defaults is set, the caller gave no enabled, so it counts as true; for
        // example, defaults 8 with enabled false still enables the slider.
        boolean usedEnabled = (defaults & 8) != 0 || enabled;
        ComposeModifier base = modifier != null ? modifier : ModifierRoot.INSTANCE;
        // A new range or finish callback makes a new state; onValueChange is swapped in place.
        boolean stateChanged = composer.changed(range) | composer.changedInstance(onValueChangeFinished);
        // defaultStyle marks a slot with nothing remembered yet; in that case, or when range or
        // the finish callback changed, a new state is made starting from value.
        Object remembered = composer.rememberedValue();
        if (stateChanged || remembered == SharedHolder.defaultStyle) {
            remembered = new SliderState(value, 0, onValueChangeFinished, range);
            composer.updateRememberedValue(remembered);
        }
        SliderState state = (SliderState) remembered;
        // The change callback and the value are written into the state on every composition, so
        // the state follows the caller's value and its newest callback without being rebuilt.
        state.applyCallback = onValueChange;
        state.setCurrentUnchecked(value);
        // The node is 44 dp high; its size changes are reported to the state through
        // ValueChangeHandler, and SliderInputElement turns taps and drags into values while
        // usedEnabled holds.
        ComposeModifier sliderModifier = ComposeHelpers.onSizeChanged(SizeModifiers.height(base, SLIDER_HEIGHT), new ValueChangeHandler(state, (byte) 0))
                .then(new SliderInputElement(state, usedEnabled));
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocalMap();
        ComposeModifier materialized = FloatMath.materialize(composer, sliderModifier);
        // A node is created only while the composer is inserting; otherwise the node from the
        // previous composition is reused, and the setters below refresh its policy, locals,
        // modifier and key hash.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        // Children are laid out in a box aligned to centerStart.
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, BoxUtil.boxPolicy(AppUtil.centerStart, false));
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        // The track fills the full width and is drawn with the thumb-gap and inside-corner sizes
        // from SliderComponents.
        SliderComponents.INSTANCE.render(state, SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), usedEnabled, colors, null, null,
                SliderComponents.THUMB_TRACK_GAP_SIZE, SliderComponents.TRACK_INSIDE_CORNER_SIZE, composer, 0, 0);
        // The thumb takes the disabled colour whenever usedEnabled is false.
        long thumbColor = usedEnabled ? colors.thumbColor : colors.disabledThumbColor;
        ComposeModifier thumbLayer = SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), SLIDER_HEIGHT);
        // The thumb is drawn behind a full-width spacer of slider height, using the value that the
        // state holds at composition time.
        Spacers.spacer(composer, thumbLayer.then(new DrawBehindElement(new SliderThumbDrawer(state, thumbColor, state.getValue()))));
        composer.endNode();
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the caller's modifier and enabled rather than base and
            // usedEnabled, so the defaults are worked out again on the rerun.
            scope.updateScope = new SliderContent(value, onValueChange, modifier, enabled, range, onValueChangeFinished, colors, interactionSource, changed, defaults);
        }
    }
}
