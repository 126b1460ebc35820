/*
 * Draws the reusable pieces of a voice-chat screen: a header bar, round option chips, a media
 * control row, a hold-to-talk button and status pill, text badges and captions, a settings text
 * field, and a dismissible warning banner. Every composable method follows the same protocol. It
 * opens a restart group under a fixed key and folds per-parameter change flags into a dirty mask.
 * It then either emits layout nodes or skips to the group end, and finally stores a restart object
 * holding its arguments so the runtime can call it again. Several vector icons are built on first
 * use and cached in static fields of other classes, so later calls reuse them. showMediaControls
 * is built from showOptionChip, showSettingsButton from showIconButton, and the chip, share and
 * talk icons all go through iconModifier.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

import java.util.ArrayList;

/**
 * Declared abstract and holding only static members; callers reach everything through the static
 * methods below.
 */
public abstract class VoiceControlPanels {

    /**
     * Public composition-local key whose default value comes from a LazyValueProvider built with
     * the byte tag 15; it is a different field from SharedHolder.defaultStyle, which the settings
     * field and banner use as the empty-slot marker.
     */
    public static final CompositionLocal defaultStyle = new CompositionLocal(new LazyValueProvider((byte) 15));

    /**
     * Emits a full-width header row 56 high: an optional back button, a 24-size box holding the
     * mascot image, the app name, whatever the caller's actions lambda emits, and then a 1-high
     * divider. Passing null for onBack leaves out the back button and keeps the same group
     * structure.
     */
    public static final void showAppHeader(ValueProvider onBack, ComposableLambda actions, Composer composer, int changed) {
        // The integer key identifies this group across recompositions; each method in the class
        // opens its restart group with its own distinct key.
        composer.startRestartGroup(-1414969638);
        // Each parameter owns a 3-bit slot in the mask, with 4 meaning changed and 2 meaning
        // unchanged. onBack's slot (bits 1 to 3) is compared here, while actions is never
        // compared, so its slot bits come from the caller's changed value alone.
        int dirty = changed | (composer.changedInstance(onBack) ? 4 : 2);
        // 0x13 keeps the force bit plus the low bit of each slot, and 18 is the pattern for both
        // slots unchanged. For example, onBack unchanged (2) and a caller passing 16 gives dirty
        // 18, so the body is skipped unless the force bit asks for it.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeModifier base = ModifierRoot.INSTANCE;
            // Full width at fraction 1, then a fixed height of 56.
            ComposeModifier sized = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 56.0F);
            long headerColor = Palette.headerBackground;
            RectangleShape rectangle = ShapeModifiers.rectangle;
            // The background is chained before the padding, so the header color covers the whole
            // 56-high band while the children are inset by the padding values.
            ComposeModifier padded = PaddingModifiers.paddingMasked(BackgroundModifiers.background(sized, headerColor, rectangle), 8.0F, 0.0F, 4.0F, 0.0F, 10);
            VerticalBias centerVertically = AppUtil.centerVertically;
            // The row places children from the start edge and centers them vertically.
            RowPolicy rowPolicy = RowPolicies.rowPolicy(LayoutKit.arrangeStart, centerVertically, composer, 48);
            // The compound key hash is captured before the node is opened and later stored on the
            // node through the hash setter.
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ComposeModifier materialized = FloatMath.materialize(composer, padded);
            // Opens the row node; startReusableNode must be balanced by the endNode after the
            // actions lambda, or the node tree goes out of step.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNode.nodeFactory;
            // On first composition at this position a new node is created from the shared factory;
            // on later passes the existing node is reused and only updated.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            LayoutNodeSetter measurePolicySetter = AppUtil.measurePolicySetter;
            // The setters run in a fixed order: measure policy, local map, hash, and then the
            // modifier after requireActiveNode. The same order is repeated for every node emitted
            // in this class.
            NodeUpdater.set(measurePolicySetter, composer, rowPolicy);
            LayoutNodeSetter localMapSetter = AppUtil.localMapSetter;
            NodeUpdater.set(localMapSetter, composer, localMap);
            Integer hashValue = hash;
            LayoutNodeSetter hashSetter = AppUtil.compositeHashSetter;
            NodeUpdater.set(hashSetter, composer, hashValue);
            ComposeUpdaterKt.requireActiveNode(composer);
            LayoutNodeSetter modifierSetter = AppUtil.modifierSetter;
            NodeUpdater.set(modifierSetter, composer, materialized);
            // Each branch opens a replace group with its own key, and the null branch opens an
            // empty one, so switching between having and lacking a back button swaps whole groups
            // instead of misaligning later slots.
            if (onBack != null) {
                composer.startReplaceGroup(-1279089875);
                // dirty & 0xe forwards onBack's slot as the icon button's first slot, and the
                // shared PanelIconContent.header lambda supplies the button's icon.
                Button.iconButton(onBack, null, false, null, null, PanelIconContent.header, composer, dirty & 0xe | 0x180000, 62);
                composer.endGroup();
            } else {
                composer.startReplaceGroup(-996935348);
                composer.endGroup();
            }
            // Logo box of size 24, centered; the image inside asks for a required size of 32.
            ComposeModifier logoBox = SizeModifiers.size(base, 24.0F);
            LayoutPolicy boxPolicy = Boxes.boxPolicy(AppUtil.center, false);
            int boxHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocalMap = composer.currentLocalMap();
            ComposeModifier boxMaterialized = FloatMath.materialize(composer, logoBox);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicySetter, composer, boxPolicy);
            NodeUpdater.set(localMapSetter, composer, boxLocalMap);
            // updateHash stores the box's hash through the same hash setter, in place of the
            // explicit Integer set used for the outer row.
            ConcatFormatter.updateHash(boxHash, composer, hashSetter, composer);
            NodeUpdater.set(modifierSetter, composer, boxMaterialized);
            ImageText.image(ResourceIcons.painter(R.drawable.huixiang_mascot, composer), null, SizeModifiers.requiredSize(base, 32.0F), null, null, 0.0F, composer, 440, 120);
            // Closes the logo box, so the spacer and title that follow go back into the header
            // row.
            composer.endNode();
            Spacers.spacer(composer, SizeModifiers.width(base, 8.0F));
            String appName = ResourceStrings.string(R.string.app_name, composer);
            long titleColor = Palette.titleText;
            FontWeightValue bold = FontWeightValue.bold;
            long fontSize = ImageText.sp(16);
            // Title from the app_name string resource at 16 sp bold in the title color; the three
            // trailing ints are the text call's change and default masks.
            Texts.text(appName, new FloatBooleanElement(1.0F, true), titleColor, fontSize, null, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
            // The caller's actions run inside the row after the title, with changed 6 for their
            // single composer slot.
            actions.invoke(composer, 6);
            // Closes the header row, so the divider below is emitted as a sibling of the row in
            // the caller's container, not as a child of the row.
            composer.endNode();
            // Divider line under the header
            Boxes.box(BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 1.0F), Palette.dividerColor, rectangle), composer, 0);
        } else {
            // Skipping keeps the previously emitted nodes and remembered values unchanged.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this body can trigger a restart, and
        // then no restart object is stored.
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart object gets the caller's original changed value, not dirty, so a
            // restarted call recomputes its own comparisons.
            restartScope.updateScope = new FourArgRestart(onBack, actions, null, changed, (byte) 20);
        }
    }

    /**
     * Emits a 48-size circular chip whose fill, border and icon tint depend on selected, and which
     * calls onClick when tapped.
     */
    public static final void showOptionChip(IconSpec icon, String label, boolean selected, boolean enabled, ValueProvider onClick, Composer composer, int changed) {
        composer.startRestartGroup(1956469663);
        int dirty;
        // A slot is compared only when the caller left it at 0; when the caller already sent a
        // known state, that state is trusted as it is.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        // selected is compared like the other slots, and then 0xc00 marks the enabled slot as
        // static no matter what the caller passed.
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.changedBoolean(selected) ? 256 : 128) : dirty) | 0xc00;
        if ((changed & 0x6000) == 0) {
            dirty2 |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // 0x2493 with 9362 checks the low bit of five slots, so the chip is skipped only when
        // icon, label, selected, enabled and onClick all read unchanged and no force bit is set.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
            // The selected chip is filled with selectedColor; otherwise it uses the plain option
            // background.
            long background = selected ? Palette.selectedColor : Palette.optionBackground;
            ComposeModifier base = ModifierRoot.INSTANCE;
            ComposeModifier sized = SizeModifiers.size(base, 48.0F);
            RoundedCornerShape circle = CornerShapes.circle;
            // Order of the chain: size 48, clip to a circle, rectangle background (drawn circular
            // because of the clip), a 1-wide border in the selection-dependent color, and a click
            // handler bound to onClick.
            ComposeModifier clickable = Interactions.clickable(ShapeModifiers.border(BackgroundModifiers.background(FloatMath.clip(sized, circle), background, ShapeModifiers.rectangle), 1.0F, selected ? Palette.selectedColor : Palette.optionBorder, circle), true, null, onClick, 14);
            LayoutPolicy boxPolicy = Boxes.boxPolicy(AppUtil.center, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ComposeModifier materialized = FloatMath.materialize(composer, clickable);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(AppUtil.measurePolicySetter, composer, boxPolicy);
            NodeUpdater.set(AppUtil.localMapSetter, composer, localMap);
            Integer hashValue = hash;
            NodeUpdater.set(AppUtil.compositeHashSetter, composer, hashValue);
            ComposeUpdaterKt.requireActiveNode(composer);
            NodeUpdater.set(AppUtil.modifierSetter, composer, materialized);
            // The selected chip draws its icon in white; otherwise it uses iconTint at full alpha.
            long tint = selected ? ColorValue.white : ColorValue.withAlpha(1.0F, Palette.iconTint);
            // dirty2 & 0x7e passes the icon and label slots on as the icon call's first two slots,
            // so the icon can skip on the same change information.
            IconViews.icon(icon, label, iconModifier(base), tint, composer, dirty2 & 0x7e, 0);
            composer.endNode();
            enabled = true;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Captures every argument plus the original changed value so a restart redraws the
            // same chip.
            restartScope.updateScope = new OptionChipRestart(icon, label, selected, enabled, onClick, changed);
        }
    }

    /**
     * Emits a rounded panel row with evenly spaced items: the microphone chip, the sound chip, an
     * optional share button and optional extra content. The flags and callbacks are passed
     * straight through to the chips.
     */
    public static final void showMediaControls(boolean micOn, boolean soundOn, ValueProvider onMicClick, ValueProvider onSoundClick, ComposableLambda extraContent, boolean sharing, ValueProvider onShareClick, Composer composer, int changed) {
        composer.startRestartGroup(2001510239);
        // All seven parameters are compared on every call, at 3-bit spacing: micOn bits 1 to 3,
        // soundOn 4 to 6, onMicClick 7 to 9, onSoundClick 10 to 12, extraContent 13 to 15, sharing
        // 16 to 18, onShareClick 19 to 21.
        int dirty = changed | (composer.changedBoolean(micOn) ? 4 : 2) | (composer.changedBoolean(soundOn) ? 32 : 16) | (composer.changedInstance(onMicClick) ? 256 : 128) | (composer.changedInstance(onSoundClick) ? 2048 : 1024)
                | (composer.changedInstance(extraContent) ? 16384 : 8192) | (composer.changedBoolean(sharing) ? 131072 : 65536) | (composer.changedInstance(onShareClick) ? 1048576 : 524288);
        // 599186 is 0x92492, the pattern in which all seven slots read unchanged; any changed slot
        // or the force bit runs the body.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            ComposeModifier base = ModifierRoot.INSTANCE;
            // The panel is clipped to radius 12 before its background and border, which reuse the
            // same radius, and the 12 padding goes last so the content sits inside the border.
            ComposeModifier clipped = FloatMath.clip(SizeModifiers.fillMaxWidth(base, 1.0F), CornerShapes.rounded(12.0F));
            long panelColor = Palette.panelBackground;
            RectangleShape rectangle = ShapeModifiers.rectangle;
            ComposeModifier padded = PaddingModifiers.padding(ShapeModifiers.border(BackgroundModifiers.background(clipped, panelColor, rectangle), 1.0F, Palette.dividerColor, CornerShapes.rounded(12.0F)), 12.0F);
            // The row spaces its children evenly and aligns them to the top.
            RowPolicy rowPolicy = RowPolicies.rowPolicy(LayoutKit.arrangeEvenly, AppUtil.top, composer, 6);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ComposeModifier materialized = FloatMath.materialize(composer, padded);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNode.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            LayoutNodeSetter measurePolicySetter = AppUtil.measurePolicySetter;
            NodeUpdater.set(measurePolicySetter, composer, rowPolicy);
            LayoutNodeSetter localMapSetter = AppUtil.localMapSetter;
            NodeUpdater.set(localMapSetter, composer, localMap);
            Integer hashValue = hash;
            LayoutNodeSetter hashSetter = AppUtil.compositeHashSetter;
            NodeUpdater.set(hashSetter, composer, hashValue);
            ComposeUpdaterKt.requireActiveNode(composer);
            LayoutNodeSetter modifierSetter = AppUtil.modifierSetter;
            NodeUpdater.set(modifierSetter, composer, materialized);
            // Shifting dirty left by 6 moves micOn's slot (bits 1 to 3) to the chip's selected
            // slot (7 to 9) and onMicClick's slot (7 to 9) to the chip's onClick slot (13 to 15);
            // the mask 0xe380 keeps only those two, so the chip compares icon and label itself.
            showOptionChip(micOn ? ComposeUpdaterKt.micOnIcon() : ResourceIcons.micOffIcon(), ResourceStrings.string(R.string.microphone, composer), micOn, false, onMicClick, composer, dirty << 6 & 0xe380);
            // A shift of 3 does the same for the sound chip: soundOn moves from bits 4 to 6 to
            // bits 7 to 9, and onSoundClick moves from bits 10 to 12 to bits 13 to 15.
            showOptionChip(soundOn ? SoundOnIcon.get() : SoundOffIcon.get(), ResourceStrings.string(R.string.sound, composer), soundOn, false, onSoundClick, composer, dirty << 3 & 0xe380);
            // The share button appears only when onShareClick is non-null; the two branches use
            // different group keys, and the null branch opens an empty group.
            if (onShareClick != null) {
                composer.startReplaceGroup(1538788628);
                ComposeModifier sized = SizeModifiers.size(base, 48.0F);
                RoundedCornerShape circle = CornerShapes.circle;
                // While sharing, both fill and border use a fixed ARGB color literal; otherwise
                // they use the option background and option border colors.
                ComposeModifier shareButton = Interactions.clickable(ShapeModifiers.border(BackgroundModifiers.background(FloatMath.clip(sized, circle), sharing ? FloatMath.color(4280526169L) : Palette.optionBackground, rectangle), 1.0F,
                        sharing ? FloatMath.color(4280526169L) : Palette.optionBorder, circle), false, null, onShareClick, 15);
                LayoutPolicy boxPolicy = Boxes.boxPolicy(AppUtil.center, false);
                int boxHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap boxLocalMap = composer.currentLocalMap();
                ComposeModifier boxMaterialized = FloatMath.materialize(composer, shareButton);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(measurePolicySetter, composer, boxPolicy);
                NodeUpdater.set(localMapSetter, composer, boxLocalMap);
                ConcatFormatter.updateHash(boxHash, composer, hashSetter, composer);
                NodeUpdater.set(modifierSetter, composer, boxMaterialized);
                // Screen share icon, built once and cached
                IconSpec shareIcon = Shadows.screenShareIcon;
                // The icon is built only while the shared static field is null; after the first
                // build every call reuses the stored vector.
                if (shareIcon == null) {
                    // Declares a 24 by 24 size with a matching 24 by 24 viewport, so the path
                    // coordinates below are in icon units.
                    VectorBuilder builder = new VectorBuilder("Filled.ScreenShare", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = FillTypes.defaultType;
                    SolidFill fill = new SolidFill(ColorValue.black);
                    // The first subpath traces the outer outline and closes it; the moveTo after
                    // it starts a second, separately closed subpath for the inner arrow.
                    PathBuilder path = PathStarts.startAt(20.0F, 18.0F);
                    path.curveToRelative(1.1F, 0.0F, 1.99F, -0.9F, 1.99F, -2.0F);
                    path.lineTo(22.0F, 6.0F);
                    path.curveToRelative(0.0F, -1.11F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.lineTo(4.0F, 4.0F);
                    path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.89F, -2.0F, 2.0F);
                    path.verticalLineToRelative(10.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                    path.lineTo(0.0F, 18.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(24.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineToRelative(-4.0F);
                    path.close();
                    path.moveTo(13.0F, 14.47F);
                    path.verticalLineToRelative(-2.19F);
                    path.curveToRelative(-2.78F, 0.0F, -4.61F, 0.85F, -6.0F, 2.72F);
                    path.curveToRelative(0.56F, -2.67F, 2.11F, -5.33F, 6.0F, -5.87F);
                    path.lineTo(13.0F, 7.0F);
                    path.lineToRelative(4.0F, 3.73F);
                    path.lineToRelative(-4.0F, 3.74F);
                    path.close();
                    // The path is filled with solid black; the actual color comes from the tint
                    // passed when the icon is drawn.
                    VectorBuilder.addPath(builder, path.nodes, 0, fill);
                    shareIcon = builder.build();
                    Shadows.screenShareIcon = shareIcon;
                }
                String shareLabel = ResourceStrings.string(R.string.share, composer);
                // White icon while sharing, to contrast with the sharing fill; otherwise the
                // regular icon tint.
                long tint = sharing ? ColorValue.white : Palette.iconTint;
                // changed 0 makes the icon call compare all of its own arguments.
                IconViews.icon(shareIcon, shareLabel, iconModifier(base), tint, composer, 0, 0);
                composer.endNode();
                composer.endGroup();
            } else {
                composer.startReplaceGroup(1539298919);
                composer.endGroup();
            }
            // A null extraContent opens an empty group under one key. Otherwise a different key is
            // used and the lambda is invoked with dirty >> 12 & 0xe, which moves its slot from
            // bits 13 to 15 down to bits 1 to 3. Both branches share the endGroup that follows.
            if (extraContent == null) {
                composer.startReplaceGroup(1539393406);
            } else {
                composer.startReplaceGroup(-781626141);
                extraContent.invoke(composer, dirty >> 12 & 0xe);
            }
            composer.endGroup();
            // Closes the panel row opened above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new MediaControlsRestart(micOn, soundOn, onMicClick, onSoundClick, extraContent, sharing, onShareClick, changed);
        }
    }

    /**
     * Emits tappable text in a warning-colored chip: the fill is the warning color at 15% alpha,
     * the border the same color at 40%, with corner radius 6 and padding of 12 by 5.
     */
    public static final void showLabelChip(String text, ValueProvider onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1989600830);
        // Both parameters are compared on every call: text in bits 1 to 3, onClick in bits 4 to 6.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            long warning = Palette.warningColor;
            FontWeightValue semiBold = FontWeightValue.semiBold;
            long fontSize = ImageText.sp(14);
            RoundedCornerShape shape = CornerShapes.rounded(6.0F);
            // The padding is chained after the click handler, so the padded area around the text
            // also responds to taps.
            Texts.text(text, PaddingModifiers.paddingXY(Interactions.clickable(ShapeModifiers.border(BackgroundModifiers.background(FloatMath.clip(ModifierRoot.INSTANCE, shape), ColorValue.withAlpha(0.15F, warning), ShapeModifiers.rectangle), 1.0F, ColorValue.withAlpha(0.4F, warning), CornerShapes.rounded(6.0F)),
                    false, null, onClick, 15), 12.0F, 5.0F), warning, fontSize, null, semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x186000, 0, 262056);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // TextActionCallback is shared with showTitleText; the byte tag 0 tells the two
            // restart uses apart.
            restartScope.updateScope = new TextActionCallback(text, onClick, changed, (byte) 0);
        }
    }

    /**
     * Emits the round talk button. It is 60 across at rest and 66 while pressed, with a shadow of
     * 10, and press changes are reported through onPressChange by a pointer input handler.
     */
    public static final void showTalkButton(boolean pressed, ActionCallback2 onPressChange, ComposeModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-200278289);
        // All three parameters are compared, and 0x93 with 146 later checks whether any of their
        // slots reads changed.
        int dirty = (composer.changedBoolean(pressed) ? 4 : 2) | changed | (composer.changedInstance(onPressChange) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ComposeModifier sized = SizeModifiers.size(modifier, pressed ? 66.0F : 60.0F);
            RoundedCornerShape circle = CornerShapes.circle;
            // The pressed and idle fills are fixed ARGB color literals. The border switches
            // between the accent color and a fixed ARGB literal.
            ComposeModifier bordered = ShapeModifiers.border(BackgroundModifiers.background(FloatMath.clip(Shadows.shadow(sized, 10.0F, circle, 0L, 0L, 28), circle), FloatMath.color(pressed ? 3943593104L : 3340640034L), ShapeModifiers.rectangle),
                    1.0F, pressed ? Palette.accent : FloatMath.colorOfArgb(620756991), circle);
            // PointerInputBlock wraps onPressChange under the byte tag 1, and pointerInput is
            // given the constant key Unit.INSTANCE.
            PointerInputBlock pressHandler = new PointerInputBlock(onPressChange, (byte) 1);
            ComposeModifier withInput = PointerInputs.pointerInput(bordered, Unit.INSTANCE, pressHandler);
            LayoutPolicy boxPolicy = Boxes.boxPolicy(AppUtil.center, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ComposeModifier materialized = FloatMath.materialize(composer, withInput);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(AppUtil.measurePolicySetter, composer, boxPolicy);
            NodeUpdater.set(AppUtil.localMapSetter, composer, localMap);
            Integer hashValue = hash;
            NodeUpdater.set(AppUtil.compositeHashSetter, composer, hashValue);
            ComposeUpdaterKt.requireActiveNode(composer);
            NodeUpdater.set(AppUtil.modifierSetter, composer, materialized);
            // Voice icon, built once and cached
            IconSpec talkIcon = ResourceStrings.recordVoiceOverIcon;
            // Built only when the static cache in ResourceStrings is empty and stored back there,
            // so later calls skip the path construction.
            if (talkIcon == null) {
                VectorBuilder builder = new VectorBuilder("Filled.RecordVoiceOver", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = FillTypes.defaultType;
                long black = ColorValue.black;
                SolidFill headFill = new SolidFill(black);
                // The head is a full circle: moving to (9, 9) and then -4 gives (5, 9), the first
                // radius-4 arc ends 8 to the right at (13, 9), and the second arc returns 8 to the
                // left to (5, 9).
                ArrayList list = new ArrayList<>(32);
                list.add(new MoveTo(9.0F, 9.0F));
                list.add(new RelativeMoveTo(-4.0F, 0.0F));
                list.add(new RelativeArcToSegment(4.0F, 4.0F, 0.0F, true, true, 8.0F, 0.0F));
                list.add(new RelativeArcToSegment(4.0F, 4.0F, 0.0F, true, true, -8.0F, 0.0F));
                VectorBuilder.addPath(builder, list, 0, headFill);
                SolidFill bodyFill = new SolidFill(black);
                // Body and sound waves form one path of three closed subpaths: the shoulders, then
                // the inner arc starting at (16.76, 5.36), then the outer arc starting at (20.07,
                // 2).
                PathBuilder path = PathStarts.startAt(9.0F, 15.0F);
                path.curveToRelative(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(16.0F);
                path.verticalLineToRelative(-2.0F);
                path.curveToRelative(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
                path.close();
                path.moveTo(16.76F, 5.36F);
                path.lineToRelative(-1.68F, 1.69F);
                path.curveToRelative(0.84F, 1.18F, 0.84F, 2.71F, 0.0F, 3.89F);
                path.lineToRelative(1.68F, 1.69F);
                path.curveToRelative(2.02F, -2.02F, 2.02F, -5.07F, 0.0F, -7.27F);
                path.close();
                path.moveTo(20.07F, 2.0F);
                path.lineToRelative(-1.63F, 1.63F);
                path.curveToRelative(2.77F, 3.02F, 2.77F, 7.56F, 0.0F, 10.74F);
                path.lineTo(20.07F, 16.0F);
                path.curveToRelative(3.9F, -3.89F, 3.91F, -9.95F, 0.0F, -14.0F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, 0, bodyFill);
                talkIcon = builder.build();
                ResourceStrings.recordVoiceOverIcon = talkIcon;
            }
            // The hold_to_talk string is used as the icon's content description.
            String label = ResourceStrings.string(R.string.hold_to_talk, composer);
            // While pressed the icon uses a fixed ARGB color literal; otherwise the regular icon
            // tint.
            long tint = pressed ? FloatMath.color(4292932350L) : Palette.iconTint;
            // The icon is sized 28 inside the 60 or 66 circle and centered by the box policy.
            IconViews.icon(talkIcon, label, iconModifier(SizeModifiers.size(ModifierRoot.INSTANCE, 28.0F)), tint, composer, 0, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new TalkButtonRestart(pressed, onPressChange, modifier, changed);
        }
    }

    /**
     * Emits a 40-size icon button that draws the given icon with its description and calls onClick
     * when tapped.
     */
    public static final void showIconButton(IconSpec icon, String description, ValueProvider onClick, Composer composer, int changed) {
        composer.startRestartGroup(-586205149);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // dirty >> 6 & 0xe moves onClick's slot from bits 7 to 9 to the button's first slot.
            // The icon content is a composable lambda under a fixed key, wrapping icon and
            // description in PanelIconContent with tag 21.
            Button.iconButton(onClick, SizeModifiers.size(ModifierRoot.INSTANCE, 40.0F), false, null, null, CertificateCleaner.composableLambda(141592645, new PanelIconContent(icon, description, (byte) 21), composer), composer,
                    dirty >> 6 & 0xe | 0x180030, 60);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // FourArgRestart is shared with showAppHeader and showSlotRow; the byte tag 12 selects
            // this method's restart.
            restartScope.updateScope = new FourArgRestart(icon, description, onClick, changed, (byte) 12);
        }
    }

    /**
     * Emits a full-width column padded by 32 and centered horizontally: a circular progress
     * indicator in the primary color, a spacer of 16, and then the text in the secondary text
     * color.
     */
    public static final void showSectionTitle(String text, Composer composer, int changed) {
        composer.startRestartGroup(225521598);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // There is only one slot, so mask 3 and value 2 mean text unchanged and no force bit.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ComposeModifier base = ModifierRoot.INSTANCE;
            ComposeModifier padded = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 32.0F);
            Color centerHorizontally = AppUtil.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutKit.arrangeTop, centerHorizontally, composer, 48);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ComposeModifier materialized = FloatMath.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(AppUtil.measurePolicySetter, composer, columnPolicy);
            NodeUpdater.set(AppUtil.localMapSetter, composer, localMap);
            Integer hashValue = hash;
            NodeUpdater.set(AppUtil.compositeHashSetter, composer, hashValue);
            ComposeUpdaterKt.requireActiveNode(composer);
            NodeUpdater.set(AppUtil.modifierSetter, composer, materialized);
            ProgressIndicators.circular(null, Palette.primary, 0.0F, 0L, 0, 0.0F, composer, 0, 61);
            Spacers.spacer(composer, SizeModifiers.height(base, 16.0F));
            // 0xe & dirty forwards the text slot as the text call's first slot.
            Texts.text(text, null, Palette.secondaryText, ImageText.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0xe & dirty | 0x6000, 0,
                    262122);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Here the restart object takes the byte tag first and the text last, unlike the other
            // restart objects in this class.
            restartScope.updateScope = new SectionTitleRestart((byte) 0, changed, text);
        }
    }

    /**
     * Emits a card clipped to radius 22 in the card color. Inside is a column holding a padded
     * header row that runs the header slot, a 1-high divider, and then the content slot with the
     * column scope as its receiver.
     */
    public static final void showSlotRow(ComposeModifier modifier, TrackedComposable header, TrackedComposable content, Composer composer, int changed) {
        composer.startRestartGroup(503762465);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(header) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The caller's modifier comes first in the chain, so any size or padding it carries
            // applies outside the clip and card background.
            ComposeModifier clipped = FloatMath.clip(modifier, CornerShapes.rounded(22.0F));
            long cardColor = Palette.cardBackground;
            RectangleShape rectangle = ShapeModifiers.rectangle;
            ComposeModifier card = BackgroundModifiers.background(clipped, cardColor, rectangle);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutKit.arrangeTop, AppUtil.start, composer, 0);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ComposeModifier materialized = FloatMath.materialize(composer, card);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNode.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            LayoutNodeSetter measurePolicySetter = AppUtil.measurePolicySetter;
            NodeUpdater.set(measurePolicySetter, composer, columnPolicy);
            LayoutNodeSetter localMapSetter = AppUtil.localMapSetter;
            NodeUpdater.set(localMapSetter, composer, localMap);
            Integer hashValue = hash;
            LayoutNodeSetter hashSetter = AppUtil.compositeHashSetter;
            NodeUpdater.set(hashSetter, composer, hashValue);
            ComposeUpdaterKt.requireActiveNode(composer);
            LayoutNodeSetter modifierSetter = AppUtil.modifierSetter;
            NodeUpdater.set(modifierSetter, composer, materialized);
            ComposeModifier base = ModifierRoot.INSTANCE;
            // The header row spans the full width on the panel background with padding of 16 by 14
            // and centers its children vertically.
            ComposeModifier headerRow = PaddingModifiers.paddingXY(BackgroundModifiers.background(SizeModifiers.fillMaxWidth(base, 1.0F), Palette.panelBackground, rectangle), 16.0F, 14.0F);
            VerticalBias centerVertically = AppUtil.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(LayoutKit.arrangeStart, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer.currentLocalMap();
            ComposeModifier rowMaterialized = FloatMath.materialize(composer, headerRow);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicySetter, composer, rowPolicy);
            NodeUpdater.set(localMapSetter, composer, rowLocalMap);
            ConcatFormatter.updateHash(rowHash, composer, hashSetter, composer);
            NodeUpdater.set(modifierSetter, composer, rowMaterialized);
            // Shifting dirty right by 3 puts header's slot (bits 4 to 6) at bits 1 to 3 for the
            // header call, and content's slot (7 to 9) at bits 4 to 6.
            int shifted = dirty >> 3;
            header.invoke(composer, shifted & 0xe);
            composer.endNode();
            Boxes.box(BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 1.0F), Palette.dividerColor, rectangle), composer, 0);
            // 0x70 keeps content's shifted slot at bits 4 to 6, and 6 fills the first slot, which
            // belongs to the ColumnScopeInstance receiver passed as the first argument.
            Integer contentChanged = shifted & 0x70 | 6;
            content.invoke(ColumnScopeInstance.INSTANCE, composer, contentChanged);
            // Closes the card column; the header row was already closed before the divider.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new FourArgRestart(modifier, header, content, changed);
        }
    }

    /**
     * Emits a tappable pill with text. Bit 2 of defaults means selected was omitted and becomes
     * true, and bit 4 means modifier was omitted and becomes ModifierRoot.INSTANCE.
     */
    public static final void showTextBadge(String text, boolean selected, ComposeModifier modifier, ValueProvider onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1886556649);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // An omitted parameter has its slot marked static (0x30 for selected), so it is never
        // compared.
        int selectedDefault = defaults & 2;
        if (selectedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(selected) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        ComposeModifier badgeModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            badgeModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            badgeModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            badgeModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Defaults are filled in only on the executing path, and the restart object receives
            // the same defaults mask, so a restarted call fills them in again.
            if (selectedDefault != 0) {
                selected = true;
            }
            if (modifierDefault != 0) {
                badgeModifier = ModifierRoot.INSTANCE;
            }
            // The selected pill uses the primary color, and the unselected one uses primary at 40%
            // alpha; selected is also passed to the click handler. Padding of 22 by 16 is chained
            // after the click handler.
            ComposeModifier padded = PaddingModifiers.paddingXY(Interactions.clickable(BackgroundModifiers.background(FloatMath.clip(badgeModifier, CornerShapes.rounded(18.0F)), selected ? Palette.primary : ColorValue.withAlpha(0.4F, Palette.primary), ShapeModifiers.rectangle), selected, null, onClick, 14),
                    22.0F, 16.0F);
            LayoutPolicy boxPolicy = Boxes.boxPolicy(AppUtil.center, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ComposeModifier materialized = FloatMath.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(AppUtil.measurePolicySetter, composer, boxPolicy);
            NodeUpdater.set(AppUtil.localMapSetter, composer, localMap);
            Integer hashValue = hash;
            NodeUpdater.set(AppUtil.compositeHashSetter, composer, hashValue);
            ComposeUpdaterKt.requireActiveNode(composer);
            NodeUpdater.set(AppUtil.modifierSetter, composer, materialized);
            // The text is white at full alpha when selected and at 60% alpha otherwise.
            long textColor = ColorValue.withAlpha(selected ? 1.0F : 0.6F, ColorValue.white);
            FontWeightValue semiBold = FontWeightValue.semiBold;
            Texts.text(text, null, textColor, ImageText.sp(15), null, semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x186000, 0,
                    262058);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new TextBadgeRestart(text, selected, badgeModifier, onClick, changed, defaults);
        }
    }

    /**
     * Emits a pressable 112 by 52 pill with radius 18. While talking it shows accent text on a 20%
     * accent background; otherwise white text on the primary color, with press changes reported
     * through onPressChange.
     */
    public static final void showTalkStatus(boolean talking, ActionCallback2 onPressChange, Composer composer, int changed) {
        composer.startRestartGroup(834061320);
        int dirty = changed | (composer.changedBoolean(talking) ? 4 : 2) | (composer.changedInstance(onPressChange) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            int themeIndex = Palette.themeIndex;
            ComposeModifier background = BackgroundModifiers.background(FloatMath.clip(SizeModifiers.height(SizeModifiers.width(ModifierRoot.INSTANCE, 112.0F), 52.0F), CornerShapes.rounded(18.0F)), talking ? ColorValue.withAlpha(0.2F, Palette.accent) : Palette.primary, ShapeModifiers.rectangle);
            PointerInputBlock pressHandler = new PointerInputBlock(onPressChange, (byte) 1);
            ComposeModifier withInput = PointerInputs.pointerInput(background, Unit.INSTANCE, pressHandler);
            LayoutPolicy boxPolicy = Boxes.boxPolicy(AppUtil.center, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ComposeModifier materialized = FloatMath.materialize(composer, withInput);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(AppUtil.measurePolicySetter, composer, boxPolicy);
            NodeUpdater.set(AppUtil.localMapSetter, composer, localMap);
            Integer hashValue = hash;
            NodeUpdater.set(AppUtil.compositeHashSetter, composer, hashValue);
            ComposeUpdaterKt.requireActiveNode(composer);
            NodeUpdater.set(AppUtil.modifierSetter, composer, materialized);
            String label;
            // The talking branch opens and closes an empty group under its own key; the other
            // branch gives groupedString the key -2134047737 together with the hold_to_talk
            // resource id, so each branch has its own group.
            if (talking) {
                composer.startReplaceGroup(-889856564);
                composer.endGroup();
                // A fixed literal string instead of a string resource, so this label does not
                // follow the app's resource translations.
                label = "\u6b63\u5728\u53d1\u8a00";
            } else {
                label = ConcatFormatter.groupedString(composer, -2134047737, R.string.hold_to_talk, composer, false);
            }
            long textColor = talking ? Palette.accent : ColorValue.white;
            FontWeightValue semiBold = FontWeightValue.semiBold;
            // The fixed changed value 1597440 leaves the text call's first slot empty, so the text
            // call compares the label itself.
            Texts.text(label, null, textColor, ImageText.sp(13), null, semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new TalkStatusRestart(talking, onPressChange, changed);
        }
    }

    /**
     * Emits clickable text in a box clipped to radius 6, with the panel background, a 1-wide
     * border in a fixed ARGB literal, and padding of 12 by 8.
     */
    public static final void showCaptionBox(String text, ComposeModifier modifier, ValueProvider onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1848660645);
        // 0x30 marks the modifier slot as static, so modifier is never compared; only text and,
        // when the caller left it open, onClick are checked.
        int dirty = (composer.changed(text) ? 4 : 2) | changed | 0x30;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        ComposeModifier captionModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            RoundedCornerShape shape = CornerShapes.rounded(6.0F);
            ComposeModifier base = ModifierRoot.INSTANCE;
            // The chain starts from ModifierRoot.INSTANCE instead of the modifier parameter.
            ComposeModifier padded = PaddingModifiers.paddingXY(Interactions.clickable(ShapeModifiers.border(BackgroundModifiers.background(FloatMath.clip(base, shape), Palette.panelBackground, ShapeModifiers.rectangle), 1.0F, FloatMath.colorOfArgb(536870911), CornerShapes.rounded(6.0F)), false,
                    null, onClick, 15), 12.0F, 8.0F);
            LayoutPolicy boxPolicy = Boxes.boxPolicy(AppUtil.center, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ComposeModifier materialized = FloatMath.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(AppUtil.measurePolicySetter, composer, boxPolicy);
            NodeUpdater.set(AppUtil.localMapSetter, composer, localMap);
            Integer hashValue = hash;
            NodeUpdater.set(AppUtil.compositeHashSetter, composer, hashValue);
            ComposeUpdaterKt.requireActiveNode(composer);
            NodeUpdater.set(AppUtil.modifierSetter, composer, materialized);
            long textColor = Palette.iconTint;
            FontWeightValue semiBold = FontWeightValue.semiBold;
            Texts.text(text, null, textColor, ImageText.sp(14), null, semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x186000, 0,
                    262058);
            composer.endNode();
            // After a run the restart object is given ModifierRoot.INSTANCE; after a skip it is
            // given the caller's modifier.
            captionModifier = base;
        } else {
            composer.skipToGroupEnd();
            captionModifier = modifier;
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new CaptionBoxRestart(text, captionModifier, onClick, changed);
        }
    }

    /**
     * Emits clickable text in the link color at 15 sp, semi-bold, calling onClick on tap.
     */
    public static final void showTitleText(String text, ValueProvider onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1777917120);
        // Only text is compared; onClick's slot keeps whatever the caller put in changed.
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            long linkColor = Palette.linkText;
            FontWeightValue semiBold = FontWeightValue.semiBold;
            long fontSize = ImageText.sp(15);
            // The literals 2, false and 1 are passed through to the text call's positional
            // parameters, with matching change and default masks after the composer.
            Texts.text(text, Interactions.clickable(ModifierRoot.INSTANCE, false, null, onClick, 15), linkColor, fontSize, null, semiBold, 0L, null, 0L, 2, false, 1, 0, null, composer,
                    dirty & 0xe | 0x186000, 24960, 241576);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new TextActionCallback(text, onClick, changed, (byte) 1);
        }
    }

    /**
     * Builds the gear icon on first use and passes it, with the settings string as its
     * description, to showIconButton together with onClick.
     */
    public static final void showSettingsButton(ValueProvider onClick, Composer composer, int changed) {
        composer.startRestartGroup(1300859481);
        int dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Settings gear icon, built once and cached
            IconSpec settingsIcon = ResourceStrings.settingsIcon;
            // Filled once and stored in ResourceStrings.settingsIcon, so later calls reuse the
            // built vector.
            if (settingsIcon == null) {
                VectorBuilder builder = new VectorBuilder("Filled.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = FillTypes.defaultType;
                SolidFill fill = new SolidFill(ColorValue.black);
                PathBuilder path = PathStarts.startAt(19.14F, 12.94F);
                path.curveToRelative(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                path.curveToRelative(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                path.lineToRelative(2.03F, -1.58F);
                path.curveToRelative(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                path.lineToRelative(-1.92F, -3.32F);
                path.curveToRelative(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                path.lineToRelative(-2.39F, 0.96F);
                path.curveToRelative(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                path.lineTo(14.4F, 2.81F);
                path.curveToRelative(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                path.horizontalLineToRelative(-3.84F);
                path.curveToRelative(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                path.lineTo(9.25F, 5.35F);
                path.curveTo(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
                path.lineTo(5.24F, 5.33F);
                path.curveToRelative(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                path.lineTo(2.74F, 8.87F);
                path.curveTo(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
                path.lineToRelative(2.03F, 1.58F);
                path.curveTo(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
                path.reflectiveCurveToRelative(0.02F, 0.64F, 0.07F, 0.94F);
                path.lineToRelative(-2.03F, 1.58F);
                path.curveToRelative(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                path.lineToRelative(1.92F, 3.32F);
                path.curveToRelative(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                path.lineToRelative(2.39F, -0.96F);
                path.curveToRelative(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                path.lineToRelative(0.36F, 2.54F);
                path.curveToRelative(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                path.horizontalLineToRelative(3.84F);
                path.curveToRelative(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                path.lineToRelative(0.36F, -2.54F);
                path.curveToRelative(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                path.lineToRelative(2.39F, 0.96F);
                path.curveToRelative(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                path.lineToRelative(1.92F, -3.32F);
                path.curveToRelative(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                path.lineTo(19.14F, 12.94F);
                path.close();
                // A second subpath traces a circle of radius 3.6 about (12, 12), starting at (12,
                // 15.6) and ending back there.
                path.moveTo(12.0F, 15.6F);
                path.curveToRelative(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                path.reflectiveCurveToRelative(1.62F, -3.6F, 3.6F, -3.6F);
                path.reflectiveCurveToRelative(3.6F, 1.62F, 3.6F, 3.6F);
                path.reflectiveCurveTo(13.98F, 15.6F, 12.0F, 15.6F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, 0, fill);
                settingsIcon = builder.build();
                ResourceStrings.settingsIcon = settingsIcon;
            }
            // dirty << 6 & 0x380 moves onClick's slot from bits 1 to 3 to showIconButton's third
            // slot (bits 7 to 9); the icon and description slots are left 0, so showIconButton
            // compares them itself.
            showIconButton(settingsIcon, ResourceStrings.string(R.string.settings, composer), onClick, composer, dirty << 6 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new SettingsButtonRestart(onClick, changed, (byte) 0);
        }
    }

    /** showSettingsItem, under the name the favourite form calls it by. */
    public static final void n(String value, ActionCallback2 onValueChange, String label, ComposeModifier modifier, String placeholder, boolean isPassword, int keyboardType, int imeAction, boolean singleLine,
            Composer composer, int changed, int defaults) {
        // Forwards every argument unchanged, including the changed and defaults masks, so
        // defaulting and skipping behave exactly as in showSettingsItem.
        showSettingsItem(value, onValueChange, label, modifier, placeholder, isPassword, keyboardType, imeAction, singleLine, composer, changed, defaults);
    }

    /**
     * Emits a full-width outlined text field with a label, an optional placeholder and optional
     * password mode. Defaults bits: 8 modifier, 0x10 placeholder, 0x20 isPassword, 0x40
     * keyboardType, 0x80 imeAction, 0x100 singleLine.
     */
    public static final void showSettingsItem(String value, ActionCallback2 onValueChange, String label, ComposeModifier modifier, String placeholder, boolean isPassword, int keyboardType, int imeAction, boolean singleLine,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1965985583);
        // value is always compared; onValueChange and label are compared only when the caller left
        // their slots at 0.
        int dirty = (composer.changed(value) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(label) ? 256 : 128;
        }
        // 0xc00 marks the modifier slot as static when the modifier is defaulted.
        int dirty2 = dirty;
        if ((defaults & 8) != 0) {
            dirty2 |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty2 |= composer.changed(modifier) ? 2048 : 1024;
        }
        // Each omitted parameter has its slot marked static here, and its default value is applied
        // later on the executing path.
        int placeholderDefault = defaults & 0x10;
        String placeholderText;
        if (placeholderDefault != 0) {
            dirty2 |= 0x6000;
            placeholderText = placeholder;
        } else if ((changed & 0x6000) == 0) {
            placeholderText = placeholder;
            dirty2 |= composer.changed(placeholder) ? 16384 : 8192;
        } else {
            placeholderText = placeholder;
        }
        int passwordDefault = defaults & 0x20;
        if (passwordDefault != 0) {
            dirty2 |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty2 |= composer.changedBoolean(isPassword) ? 131072 : 65536;
        }
        int keyboardDefault = defaults & 0x40;
        if (keyboardDefault != 0) {
            dirty2 |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty2 |= composer.changedInt(keyboardType) ? 1048576 : 524288;
        }
        int imeDefault = defaults & 0x80;
        if (imeDefault != 0) {
            dirty2 |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty2 |= composer.changedInt(imeAction) ? 8388608 : 4194304;
        }
        int singleLineDefault = defaults & 0x100;
        if (singleLineDefault != 0) {
            dirty2 |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty2 |= composer.changedBoolean(singleLine) ? 67108864 : 33554432;
        }
        ComposeModifier itemModifier;
        // 38347922 is 0x2492492, the pattern for all nine slots unchanged; any changed slot or the
        // force bit runs the body.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x2492493) != 38347922)) {
            TrackedComposable trailingIcon = null;
            // Defaults used: no placeholder, isPassword false, keyboardType 1, imeAction 6 and
            // singleLine true; only omitted parameters are replaced.
            if (placeholderDefault != 0) {
                placeholderText = null;
            }
            if (passwordDefault != 0) {
                isPassword = false;
            }
            if (keyboardDefault != 0) {
                keyboardType = 1;
            }
            if (imeDefault != 0) {
                imeAction = 6;
            }
            if (singleLineDefault != 0) {
                singleLine = true;
            }
            // isPassword's slot spans bits 16 to 18, and its changed flag is 4 shifted up by 15,
            // which is 131072. When it reads changed, the remembered visibility state is replaced
            // with a new false value, so switching password mode starts hidden.
            int passwordChanged = (0x70000 & dirty2) != 131072 ? 0 : 1;
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = SharedHolder.defaultStyle;
            // SharedHolder.defaultStyle serves as the marker for an empty remembered slot, which
            // is what a first composition sees.
            if (passwordChanged != 0 || remembered == empty) {
                remembered = StateFactoryKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState visible = (MutableState) remembered;
            // Reads the lifecycle of the lifecycle owner supplied through composition locals.
            LifecycleRegistry effectScope = ((StateOwner) composer.consume(ModifierKeys.localLifecycleOwner)).getLifecycle();
            // Password fields register a disposable effect built from the lifecycle and the
            // visibility state; the effect lambda is rebuilt whenever either of those changes
            // instance.
            if (isPassword) {
                composer.startReplaceGroup(-473446950);
                boolean effectChanged = composer.changed(visible) | composer.changedInstance(effectScope);
                Object effect = composer.rememberedValue();
                if (effectChanged || effect == empty) {
                    effect = new DispatchLambda(effectScope, visible, (byte) 5);
                    composer.updateRememberedValue(effect);
                }
                Interactions.disposableEffect(effectScope, (ActionCallback2) effect, composer);
                composer.endGroup();
            } else {
                composer.startReplaceGroup(-1791604717);
                composer.endGroup();
            }
            TrackedComposable placeholderSlot;
            // The placeholder slot lambda exists only for non-null placeholder text, and the two
            // branches use adjacent but different group keys.
            if (placeholderText == null) {
                composer.startReplaceGroup(-1791438868);
                composer.endGroup();
                placeholderSlot = null;
            } else {
                composer.startReplaceGroup(-1791438867);
                placeholderSlot = CertificateCleaner.composableLambda(-1525772265, new TextSlotLambda(placeholderText, (byte) 4), composer);
                composer.endGroup();
            }
            // Password text stays hidden until visibility is toggled on
            VisualTransformSpec transform = isPassword && !((Boolean) visible.getValue()).booleanValue() ? new PasswordTransform() : VisualTransformSpec.NONE;
            // Only password fields get a trailing icon, a composable lambda that works on the
            // shared visibility state.
            if (isPassword) {
                composer.startReplaceGroup(-473422726);
                trailingIcon = CertificateCleaner.composableLambda(2108327785, new VisibilityToggleAction(visible, (byte) 9), composer);
                composer.endGroup();
            } else {
                composer.startReplaceGroup(-1790908210);
                composer.endGroup();
            }
            // A password field forces keyboard type 7 over the caller's keyboardType; imeAction is
            // passed as given.
            KeyboardOptions keyboard = new KeyboardOptions(isPassword ? 7 : keyboardType, imeAction, 115);
            long panel = Palette.panelBackground;
            long primary = Palette.primary;
            long selection = FloatMath.colorOfArgb(352321535);
            long titleColor = Palette.titleText;
            long secondary = Palette.secondaryText;
            long unset = ColorValue.UNSPECIFIED;
            // The base color scheme comes from a composition local and is copied with title,
            // panel, primary, a fixed selection literal and secondary text colors placed in some
            // roles; the remaining roles get UNSPECIFIED or null.
            ColorScheme colors = TaggedPolicy.resolveColorScheme((TextStyleHolder) composer.consume(ColorRoles.key), composer)
                    .copy(titleColor, titleColor, unset, unset, panel, panel, unset, unset, primary, unset, null, primary, selection, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, primary, secondary, unset, unset, unset, unset, unset,
                    unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset);
            RoundedCornerShape shape = CornerShapes.rounded(18.0F);
            // The omitted-modifier check uses the defaults bit again; fillMaxWidth is always added
            // on top of the chosen base.
            ComposeModifier base = (defaults & 8) != 0 ? ModifierRoot.INSTANCE : modifier;
            ComposeModifier fullWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            // The focus handler is a remembered ValueSetter on the visibility state, rebuilt when
            // the state instance changes, and attached through onFocusChanged.
            boolean visibleChanged = composer.changed(visible);
            Object focusHandler = composer.rememberedValue();
            if (visibleChanged || focusHandler == empty) {
                focusHandler = new ValueSetter(visible, (byte) 10);
                composer.updateRememberedValue(focusHandler);
            }
            // dirty2 & 0xe and & 0x70 forward the value and onValueChange slots. dirty2 >> 3 &
            // 0x1c00000 moves singleLine's slot from bits 25 to 27 to bits 22 to 24 of the second
            // mask.
            TextFields.outlinedTextField(value, onValueChange, FocusModifiers.onFocusChanged(fullWidth, (ActionCallback2) focusHandler), false, null, CertificateCleaner.composableLambda(-1156966839, new TextSlotLambda(label, (byte) 5), composer), placeholderSlot, trailingIcon, transform,
                    keyboard, null, singleLine, 0, 0, shape, colors, composer, dirty2 & 0xe | 0x180000 | dirty2 & 0x70, dirty2 >> 3 & 0x1c00000, 1916216);
            // After a run the restart object gets the resolved base modifier; after a skip it gets
            // the caller's modifier, and the defaults mask travels with it either way.
            itemModifier = base;
        } else {
            composer.skipToGroupEnd();
            itemModifier = modifier;
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new SettingsItemRestart(value, onValueChange, label, itemModifier, placeholderText, isPassword, keyboardType, imeAction, singleLine, changed, defaults);
        }
    }

    /**
     * Emits a full-width warning row with a triangle icon, the message and a dismiss button. A
     * launched effect keyed on message runs a suspend block built around onDismiss, so each new
     * message starts it again.
     */
    public static final void showWarningBanner(String message, ValueProvider onDismiss, ComposeModifier modifier, float padding, Composer composer, int changed) {
        composer.startRestartGroup(112245289);
        // The padding slot is marked static with 0xc00, so padding is never compared.
        int dirty = changed | (composer.changed(message) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | 0xc00;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // onDismiss's slot spans bits 4 to 6, and 32 is its changed flag; a changed callback
            // or an empty slot rebuilds the remembered suspend block.
            int dismissChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (dismissChanged != 0 || remembered == SharedHolder.defaultStyle) {
                remembered = new CallbackEffectLambda(onDismiss, null, (byte) 8);
                composer.updateRememberedValue(remembered);
            }
            Interactions.launchedEffect((SuspendLambda) remembered, composer, message);
            RoundedCornerShape shape = CornerShapes.rounded(10.0F);
            // Horizontal padding of 15 is applied outside the shadow of 8 and the clip to radius
            // 10, so the shadow is inset from the row edges.
            ComposeModifier clipped = FloatMath.clip(Shadows.shadow(PaddingModifiers.paddingSymmetricMasked(SizeModifiers.fillMaxWidth(modifier, 1.0F), 15.0F, 0.0F, 2), 8.0F, shape, 0L, 0L, 28), shape);
            int messageChanged = dirty & 0xe;
            // The background is a fixed ARGB literal and the border is the warning color at 60%
            // alpha. The inner padding differs per side, so the dismiss button sits closer to the
            // edge.
            ComposeModifier padded = PaddingModifiers.paddingSides(ShapeModifiers.border(BackgroundModifiers.background(clipped, FloatMath.color(4281998624L), ShapeModifiers.rectangle), 1.0F, ColorValue.withAlpha(0.6F, Palette.warningColor), shape), 12.0F, 4.0F, 2.0F,
                    4.0F);
            VerticalBias centerVertically = AppUtil.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(LayoutKit.arrangeStart, centerVertically, composer, 48);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ComposeModifier materialized = FloatMath.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(AppUtil.measurePolicySetter, composer, rowPolicy);
            NodeUpdater.set(AppUtil.localMapSetter, composer, localMap);
            Integer hashValue = hash;
            NodeUpdater.set(AppUtil.compositeHashSetter, composer, hashValue);
            ComposeUpdaterKt.requireActiveNode(composer);
            NodeUpdater.set(AppUtil.modifierSetter, composer, materialized);
            // Warning triangle icon, built once and cached
            IconSpec warningIcon = WarningIcons.cachedIcon;
            // Built only when WarningIcons.cachedIcon is empty, then stored there for reuse.
            if (warningIcon == null) {
                VectorBuilder builder = new VectorBuilder("Filled.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = FillTypes.defaultType;
                SolidFill fill = new SolidFill(ColorValue.black);
                // Three closed subpaths: the triangle from (1, 21) to (12, 2), a 2 by 2 square
                // between x 11 and 13 and y 16 and 18, and a 2 by 4 bar between y 10 and 14.
                PathBuilder path = new PathBuilder((byte) 2);
                path.moveTo(1.0F, 21.0F);
                path.horizontalLineToRelative(22.0F);
                path.lineTo(12.0F, 2.0F);
                path.lineTo(1.0F, 21.0F);
                path.close();
                path.moveTo(13.0F, 18.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                path.moveTo(13.0F, 14.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-4.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(4.0F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, 0, fill);
                warningIcon = builder.build();
                WarningIcons.cachedIcon = warningIcon;
            }
            long iconColor = FloatMath.color(4294472049L);
            ComposeModifier base = ModifierRoot.INSTANCE;
            // A 20-size icon with no content description, in a fixed ARGB color literal; a 10-wide
            // spacer follows.
            IconViews.icon(warningIcon, null, SizeModifiers.size(base, 20.0F), iconColor, composer, 3504, 0);
            Spacers.spacer(composer, SizeModifiers.width(base, 10.0F));
            long textColor = FloatMath.color(4294888138L);
            long fontSize = ImageText.sp(14);
            // The message gets vertical padding of 8 inside a FloatBooleanElement(1.0, true)
            // modifier, and its slot is forwarded through messageChanged.
            Texts.text(message, PaddingModifiers.paddingSymmetricMasked(new FloatBooleanElement(1.0F, true), 0.0F, 8.0F, 1), textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, messageChanged | 0x6180, 0, 262120);
            // dirty >> 3 & 0xe moves onDismiss's slot to the icon button's first slot; the shared
            // PanelIconContent.dismiss lambda supplies the icon.
            Button.iconButton(onDismiss, SizeModifiers.size(base, 40.0F), false, null, null, PanelIconContent.dismiss, composer, dirty >> 3 & 0xe | 0x180030, 60);
            composer.endNode();
            // After a run the restart object receives 15 for padding, the same value as the
            // horizontal inset used above, whatever the caller passed.
            padding = 15.0F;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new WarningBannerRestart(message, onDismiss, modifier, padding, changed);
        }
    }

    /**
     * Adds a draw step from ModifierLambda (tag 17) on top of the given modifier; the chip, share
     * and talk icons all pass their modifiers through here.
     */
    public static final ComposeModifier iconModifier(ComposeModifier modifier) {
        return FloatMath.drawWith(modifier, new ModifierLambda((byte) 17));
    }
}
