/*
 * Provides container and layout composables that follow the Compose restart-group pattern. Each
 * one opens a restart group and runs its body or skips to the group end, then registers a block
 * that calls it again on recomposition; most also fold per-parameter change checks into a
 * changed-bits int. ContainerItem packs its slots, colours and shape into a lambda and passes it
 * to ContainerHost. ContainerHost hands everything to whichever ComposableProvider the
 * RADII_CREATOR composition local holds. The class also defines shared corner radii and thin
 * wrappers for a tooltip, a checkbox and separate recomposition scopes.
 */
package unnamed;

public abstract class ContainerStyles {
    /**
     * A 24-unit radius on all four corners.
     */
    public static final CornerRadii DEFAULT_RADII = new CornerRadii(24.0f, 24.0f, 24.0f, 24.0f);

    public static final CornerRadii SMALL_RADII;
    public static final CornerRadii LARGE_RADII;

    /**
     * ContainerHost reads this local and casts it to ComposableProvider, so the provider in effect
     * decides how every ContainerItem is drawn.
     */
    public static final CompositionLocal RADII_CREATOR;

    public static final void ContainerBox(
            final TrackedComposable content,
            final ComposeModifier modifier,
            ComposableLambda startDecoration,
            ComposableLambda endDecoration,
            final Shape shape,
            long containerBackgroundColor,
            long contentColor,
            long itemBackgroundColor,
            long startDecorationColor,
            long endDecorationColor,
            Composer composer,
            int i
    ) {
        composer.startRestartGroup(1378716401);
        // Each parameter owns a 3-bit slot, where 2 means unchanged and 4 means changed (1024
        // versus 2048 for startDecoration). 0x30 is set in the second slot without a check. Unlike
        // ContainerItem, every slot here is compared even when the caller already passed bits for
        // it.
        int $changed = i | 0x30 | (composer.changedInstance(null) ? 256 : 128) | (composer.changedInstance(startDecoration) ? 2048 : 1024) | (composer.changedInstance(endDecoration) ? 16384 : 8192) | (composer.changed(shape) ? 131072 : 65536) | (composer.changed(containerBackgroundColor) ? 1048576 : 524288) | (composer.changed(0.0f) ? 8388608 : 4194304) | (composer.changed(contentColor) ? 67108864 : 33554432) | (composer.changed(itemBackgroundColor) ? 536870912 : 268435456);
        // The last two colours do not fit in the first int, so they get their slot bits in
        // $dirty1.
        int $dirty = composer.changed(startDecorationColor) ? 4 : 2;
        int $dirty1 = (composer.changed(endDecorationColor) ? 32 : 16) | $dirty;
        ComposeModifier usedModifier;
        // 306783378 is 0x12492492, the value 2 in all ten slots of the first int. The body is
        // skipped only when all of them are unchanged and both colours in $dirty1 are unchanged
        // too (2 + 16 = 18).
        if (composer.shouldExecute($changed & 1, (0x12492493 & $changed) != 306783378 || ($dirty1 & 0x13) != 18)) {
            // The decorations, colours and content are bundled into one lambda under a fixed key,
            // and Surface draws it as its content.
            TrackedComposable surfaceContent = CertificateCleaner.composableLambda(-652798794, new ComposableSlotLayout(startDecoration, endDecoration, itemBackgroundColor, startDecorationColor, endDecorationColor, contentColor, content), composer);
            // Shifting by 12 lines up the slots with Surface's parameters. For example, shape's
            // bits 65536 or 131072 become 16 or 32, Surface's second slot, and the container
            // colour moves to its third slot (& 0x380).
            int shifted = $changed >> 12;
            ModifierRoot companion = ModifierRoot.INSTANCE;
            SurfaceKt.Surface(companion, shape, containerBackgroundColor, 0L, 0.0f, 0.0f, null, surfaceContent, composer, shifted & 0x380 | (shifted & 0x70 | 0xc00006) | $changed >> 9 & 0xe000, 104);
            usedModifier = companion;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The registered block calls ContainerBox again with the original i, so a later
            // recomposition recomputes all change bits.
            endRestartGroup.updateScope = new ContainerBoxRecomposeBlock(content, usedModifier, startDecoration, endDecoration, shape, containerBackgroundColor, contentColor, itemBackgroundColor, startDecorationColor, endDecorationColor, i);
        }
    }

    public static final void StackLayout(final TrackedComposable content, Composer composer, int i) {
        composer.startRestartGroup(-917637668);
        if (composer.shouldExecute(i & 1, (i & 0x93) != 146)) {
            Object rememberedValue = composer.rememberedValue();
            // The row measure policy (8-unit spacing, children centred vertically) is built once
            // and kept in the remember slot.
            if (rememberedValue == SharedHolder.defaultStyle) {
                rememberedValue = new RowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 2)), AppUtil.centerVertically);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposerState measurePolicy = (ComposerState) rememberedValue;
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentValue = composer.currentLocalMap();
            ComposeModifier modifier = FloatMath.materialize(composer, ModifierRoot.INSTANCE);
            NodeFactoryHolder.companion.getClass();
            // A layout node is created on first composition and reused afterwards. The policy,
            // local map, key hash and modifier are written into it between startReusableNode and
            // end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(AppUtil.typeEightPv, composer, measurePolicy);
            NodeUpdater.set(AppUtil.typeSeven, composer, currentValue);
            LayoutNodeSetter setCompositeKeyHash = AppUtil.setCompositeKeyHash;
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value, which saves a node update on each recomposition.
            if (composer.inserting || !EqualsUtil.isEqual(composer.rememberedValue(), hashCode)) {
                HashUtil.applyHash(hashCode, composer, hashCode, setCompositeKeyHash);
            }
            NodeUpdater.set(AppUtil.typeSix, composer, modifier);
            content.invoke(composer, 6);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Variant 0 of ActionDispatcher4 is the restart block for this method; apply and
            // reportScope use 1 and 2.
            endRestartGroup.updateScope = new ActionDispatcher4(content, i, (byte) 0);
        }
    }

    public static final void ContainerItem(
            final ValueProvider isActive,
            final TrackedComposable contentBuilder,
            final ComposeModifier modifier,
            final ComposableLambda leadingContent,
            final ComposableLambda trailingContent,
            final ComposableLambda overlayContent,
            final Shape shape,
            final long backgroundColor,
            final long contentColor,
            final long shadowColor,
            final long overlayColor,
            final ComponentSettings settings,
            Composer composer,
            int i,
            int i2
    ) {
        composer.startRestartGroup(-867616355);
        int $changed;
        // A slot the caller already filled in i is taken as is, and only slots left at 0 are
        // compared here; for example, (i & 6) == 0 means isActive still needs checking.
        if ((i & 6) == 0) {
            $changed = (composer.changedInstance(isActive) ? 4 : 2) | i;
        } else {
            $changed = i;
        }
        if ((i & 0x30) == 0) {
            $changed |= composer.changedInstance(contentBuilder) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            $changed |= composer.changed(modifier) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            $changed |= composer.changedInstance(leadingContent) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            $changed |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            $changed |= composer.changedInstance(trailingContent) ? 131072 : 65536;
        }
        if ((i & 0x180000) == 0) {
            $changed |= composer.changedInstance(overlayContent) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            $changed |= composer.changed(shape) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            $changed |= composer.changed(backgroundColor) ? 67108864 : 33554432;
        }
        if ((i & 0x30000000) == 0) {
            $changed |= composer.changed(contentColor) ? 536870912 : 268435456;
        }
        // Parameters beyond the first int go into a second int, built from i2 the same way.
        int $dirty2;
        if ((i2 & 6) == 0) {
            $dirty2 = i2 | (composer.changed(shadowColor) ? 4 : 2);
        } else {
            $dirty2 = i2;
        }
        if ((i2 & 0x30) == 0) {
            $dirty2 |= composer.changed(overlayColor) ? 32 : 16;
        }
        if ((i2 & 0x180) == 0) {
            $dirty2 |= composer.changed(0.0f) ? 256 : 128;
        }
        int $dirty = (i2 & 0xc00) == 0 ? $dirty2 | (composer.changed(settings) ? 2048 : 1024) : $dirty2;
        // 1170 is 2 + 16 + 128 + 1024, the unchanged value in each of the four slots of $dirty
        // that 0x493 masks. So every compared value in both ints must be unchanged for the body to
        // be skipped.
        if (composer.shouldExecute($changed & 1, ($changed & 0x12492493) != 306783378 || ($dirty & 0x493) != 1170)) {
            // isActive, modifier and settings go to ContainerHost directly, and everything else is
            // captured by the ContainerBlock lambda. The shifts move their bits into
            // ContainerHost's first three slots: modifier from bits 7-9 to 4-6, and settings from
            // bits 10-12 of $dirty to 7-9.
            ContainerHost(isActive, modifier, settings, CertificateCleaner.composableLambda(527420759, new ContainerBlock(trailingContent, overlayContent, shape, backgroundColor, contentColor, shadowColor, overlayColor, leadingContent, contentBuilder), composer), composer,
                    $changed & 0xe | 0xc00 | $changed >> 3 & 0x70 | $dirty >> 3 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ContainerItemRecomposeBlock(isActive, contentBuilder, modifier, leadingContent, trailingContent, overlayContent, shape, backgroundColor, contentColor, shadowColor, overlayColor, settings, i, i2);
        }
    }

    public static final void ContainerHost(
            final ValueProvider value,
            final ComposeModifier modifier,
            final ComponentSettings settings,
            final TrackedComposable content,
            Composer composer,
            int i
    ) {
        composer.startRestartGroup(24925658);
        int $changed;
        if ((i & 6) == 0) {
            $changed = (composer.changedInstance(value) ? 4 : 2) | i;
        } else {
            $changed = i;
        }
        if ((i & 0x30) == 0) {
            $changed |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            $changed |= composer.changed(settings) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            $changed |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if (composer.shouldExecute($changed & 1, ($changed & 0x493) != 1170)) {
            // The ComposableProvider in effect for RADII_CREATOR at this point in the tree draws
            // the item, and all four arguments reach it packed in one CallbackResult.
            ComposableProvider provider = (ComposableProvider) composer.consume(RADII_CREATOR);
            CallbackResult result = new CallbackResult();
            result.value = value;
            result.modifier = modifier;
            result.settings = settings;
            result.content = content;
            provider.render(result, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new TaggedComposableLambda(value, modifier, settings, content, i, (byte) 0);
        }
    }

    /**
     * A tooltip box: content, and while state is visible, tooltip in a popup that positionProvider
     * places by the anchor's bounds; a press of back or outside the popup hides it.
     */
    public static final void layoutRow(VelocityCalculator positionProvider, TrackedComposable tooltip, LayoutState2 state, TrackedComposable content, Composer composer, int changed) {
        composer.startRestartGroup(-1475398617);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(positionProvider) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(tooltip) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(state) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // content is always drawn first; dirty >> 9 & 0xe moves its fourth-slot bits down to
            // the first slot of its own call.
            content.invoke(composer, dirty >> 9 & 0xe);
            // The replace group keeps the popup's slots apart, so showing or hiding it leaves what
            // content stored in place.
            composer.startReplaceGroup(-1239535118);
            if (state.isVisible()) {
                Object position = composer.rememberedValue();
                // The position object is rebuilt only when positionProvider changes, and the
                // dismiss lambda only when state changes.
                if (composer.changed(positionProvider) || position == SharedHolder.defaultStyle) {
                    position = new TooltipPosition(positionProvider);
                    composer.updateRememberedValue(position);
                }
                Object dismiss = composer.rememberedValue();
                if (composer.changed(state) || dismiss == SharedHolder.defaultStyle) {
                    dismiss = new DismissLambda(state.visible, (byte) 27);
                    composer.updateRememberedValue(dismiss);
                }
                PopupUtils.PopupContent((PositionProvider) position, (ValueProvider) dismiss, new DialogOptions(3), tooltip, composer, 0, 0);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new TaggedComposableLambda(positionProvider, tooltip, state, content, changed);
        }
    }

    /**
     * A checkbox of a setting: it shows checked, or the value state holds while checked is null,
     * and a click tells onChange the other value. modifier (a ComposeModifier, or null) places it.
     */
    public static final void renderBoolean3(Boolean checked, Object modifier, MutableStateFlow state, ActionCallback2 onChange, Composer composer, int changed) {
        composer.startRestartGroup(1911329043);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(checked) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(state) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onChange) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Collects the flow into a state, so the checkbox recomposes when the flow emits.
            MutableState stored = ResultCallback.collectState(state, composer);
            // A non-null checked wins; otherwise only a stored Boolean TRUE counts as checked, so
            // null or any other value shows as unchecked.
            boolean value = checked != null ? checked.booleanValue() : Boolean.TRUE.equals(stored.getValue());
            TextStyleResult colors = AppUiUtils.mergeTextColors(ThemeColors.accent, ThemeColors.textMuted, 0L, 0L, composer, 60);
            BackgroundModifiers.checkbox(value, onChange, (ComposeModifier) modifier, true, colors, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new TaggedComposableLambda(checked, modifier, state, onChange, changed, (byte) 3);
        }
    }

    /** Composes content in a restart group of its own, so that it recomposes apart from its caller. */
    public static void apply(TrackedComposable content, Composer composer, int changed) {
        composer.startRestartGroup(1306207423);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(content) ? 4 : 2;
        }
        // With content unchanged (slot value 2) and bit 0 clear, dirty & 3 equals 2 and the body
        // is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // content receives only its own slot bits, dirty & 0xe.
            content.invoke(composer, dirty & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ActionDispatcher4(content, changed, (byte) 1);
        }
    }

    /** Composes content under a restart scope of this call, which a state it reads recomposes. */
    public static void reportScope(TrackedComposable content, Composer composer, int changed) {
        composer.startRestartGroup(-1829658401);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(content) ? 4 : 2;
        }
        // Unlike apply, this test also includes bit 4, so skipping needs dirty & 0x13 to equal 18
        // (2 + 16).
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            content.invoke(composer, dirty & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ActionDispatcher4(content, changed, (byte) 2);
        }
    }

    static {
        EqualsUtil.createRadii(16.0f, 7);
        SMALL_RADII = EqualsUtil.createRadii(16.0f, 7);
        LARGE_RADII = EqualsUtil.createRadii(24.0f, 7);
        ByteHolder holder = new ByteHolder((byte) 2);
        RADII_CREATOR = new CompositionLocal(holder);
    }
}
