/*
 * Renders one of twelve small Compose blocks, chosen by kind, from the two captured values target
 * and extra plus the three invoke arguments. Most branches take arg1 as the Composer and arg2 as
 * change flags. They skip to the group end when shouldExecute reports nothing to redo; otherwise
 * they emit UI and return Unit. Branch 10 instead applies a typeface span to a character range,
 * and branch 7 and the default branch return a ComposeModifier. Remembered objects follow one
 * pattern: read rememberedValue, and build and store a new object when it is the
 * SharedHolder.defaultStyle sentinel or a key changed, so the slot reads must keep the same order
 * on every run.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.shengqiao.ts.debug.R;

import java.util.List;

/**
 * One class serves many lambdas, and kind is fixed at construction. It decides the casts applied
 * to target and extra and the branch taken in invoke, so a kind paired with values of other types
 * fails with ClassCastException only when invoke runs.
 */
public final class ContentLambda2 implements ComposableFunction3 {
    /**
     * Branch selector: values 0 through 10 pick their own cases, and any other value runs the
     * default pointer-input branch.
     */
    public final byte kind;
    /**
     * First captured value, whose type depends on kind, for example a ParcelableLong for kind 0 or
     * a Spannable for kind 10.
     */
    public final Object target;
    /**
     * Second captured value, cast per kind alongside target, for example a MutableState for kind 0
     * or a String for kinds 2 and 5.
     */
    public final Object extra;

    public ContentLambda2(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                ParcelableLong cameraGroup = (ParcelableLong) this.target;
                MutableState adminReason = (MutableState) this.extra;
                Composer $composer = (Composer) arg1;
                int $dirty = (Integer) arg2;
                // shouldExecute decides from the change flags whether the block must run; when it
                // returns false, skipToGroupEnd keeps what was emitted last time.
                if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
                    // The option loop sits in its own replaceable group, closed at the endGroup
                    // below, so its per-option remembered slots stay apart from the funState slot
                    // read afterwards.
                    $composer.startReplaceableGroup(1049513205);
                    for (Pair pair : (List<Pair>) AdminOptions.options) {
                        // Each pair holds a string resource id and the long value that option
                        // stands for; an option with value 2 is selected only while
                        // cameraGroup.getLongValue() returns 2.
                        int labelId = ((Number) pair.first).intValue();
                        long optionValue = ((Number) pair.second).longValue();
                        String labelRes = StringResources_androidKt.stringResource(labelId, $composer);
                        boolean selected = cameraGroup.getLongValue() == optionValue;
                        boolean changed = $composer.changedLong(optionValue);
                        Object param$iv = $composer.rememberedValue();
                        // The DeferredAction for this option is rebuilt when the option's value
                        // changed since the last composition or the slot is still empty, and it
                        // captures both that value and cameraGroup.
                        if (changed || param$iv == SharedHolder.defaultStyle) {
                            param$iv = new DeferredAction(optionValue, cameraGroup);
                            $composer.updateRememberedValue(param$iv);
                        }
                        AdminOptions.option(labelRes, selected, (ValueProvider) param$iv, $composer, 0);
                    }
                    $composer.endGroup();
                    // Reading adminReason here ties this block to that state; the StateSetter that
                    // writes it is created only while its slot is empty and has no key.
                    String accountDetails = (String) adminReason.getValue();
                    Object funState = $composer.rememberedValue();
                    if (funState == SharedHolder.defaultStyle) {
                        funState = new StateSetter(adminReason, (byte) 1);
                        $composer.updateRememberedValue(funState);
                    }
                    VoiceControlPanels.showSettingsItem(accountDetails, (ActionCallback2) funState, StringResources_androidKt.stringResource(R.string.admin_reason, $composer), null, null, false, 0, 0, false, $composer, 48, 504);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                UpdateState updateState = (UpdateState) this.target;
                UpdateInfo updateInfo = (UpdateInfo) this.extra;
                Composer $composer = (Composer) arg1;
                int $dirty = (Integer) arg2;
                if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
                    // When updateState.ready is true, a fixed install prompt is shown; otherwise
                    // the text joins a fixed prefix, updateInfo.version and a fixed suffix.
                    String str = updateState.ready ? "新版已下载，点此安装" : ConcatFormatter.join("发现新版 ", updateInfo.version, " · 查看");
                    ComposeComponents.RenderText(str, null, ColorScheme.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262138);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ClientInfo profileData = (ClientInfo) this.target;
                String description = (String) this.extra;
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;

                // This branch returns early when skipping instead of using an else block; the
                // effect matches the other branches.
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                // Draws the avatar for profileData at size 20 and passes description along
                // unchanged.
                ProfileComponents.ProfileAvatar(profileData, description, 20, false, $composer, 384, 8);
                return Unit.INSTANCE;
            }
            case 3: {
                ActionCallback2 trigger = (ActionCallback2) this.target;
                CallbackContent fireValue = (CallbackContent) this.extra;
                Composer $composer = (Composer) arg1;
                int $dirty = (Integer) arg2;
                if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
                    Object param$iv$iv$iv = $composer.rememberedValue();
                    // The ContentBuilder is created only when the slot is empty and is reused
                    // across recompositions.
                    if (param$iv$iv$iv == SharedHolder.defaultStyle) {
                        param$iv$iv$iv = new ContentBuilder();
                        $composer.updateRememberedValue(param$iv$iv$iv);
                    }

                    ContentBuilder updater$iv$iv$iv$iv = (ContentBuilder) param$iv$iv$iv;
                    // Items are cleared before trigger refills the builder, so entries from an
                    // earlier composition are not rendered twice; add then emits the collected
                    // items with fireValue.
                    updater$iv$iv$iv$iv.items.clear();
                    trigger.invoke(updater$iv$iv$iv$iv);
                    updater$iv$iv$iv$iv.add(fireValue, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                FloatParcelable parcelableFloat = (FloatParcelable) this.target;
                ActionCallback2 funState = (ActionCallback2) this.extra;
                Composer $composer = (Composer) arg1;
                int $dirty = (Integer) arg2;
                if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
                    VerticalBias var14 = AppUtil.centerVertically;
                    SpacedArrangement var15 = LayoutKit.arrangeStart;
                    // Emits two rows by hand. Each row resolves a row measure policy, creates or
                    // reuses a layout node, sets its policy, composition locals, key hash and
                    // modifier, emits its children and closes with endNode.
                    RowPolicy rowMeasurePolicy = RowPolicies.rowPolicy(var15, var14, $composer, 48);
                    int compoundKeyHash = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap var10000 = $composer.currentLocalMap();
                    ComposeModifier modifier$iv$iv$iv = FloatMath.materialize($composer, ModifierRoot.INSTANCE);
                    NodeFactory factory$iv$iv$iv = LayoutNode.nodeFactory;
                    $composer.startReusableNode();
                    // createNode runs only while the composer is inserting new content; on later
                    // recompositions, useNode steps onto the existing node, so startReusableNode
                    // and endNode must stay paired around each row.
                    if ($composer.inserting) {
                        $composer.createNode(factory$iv$iv$iv);
                    } else {
                        $composer.useNode();
                    }

                    LayoutNodeSetter p1 = AppUtil.typeEightPv;
                    NodeUpdater.set(p1, $composer, rowMeasurePolicy);
                    LayoutNodeSetter p2 = AppUtil.typeSeven;
                    NodeUpdater.set(p2, $composer, var10000);
                    Integer integer = compoundKeyHash;
                    LayoutNodeSetter p3 = AppUtil.typeNine;
                    NodeUpdater.set(p3, $composer, integer);
                    ComposeUpdaterKt.requireActiveNode($composer);

                    LayoutNodeSetter p4 = AppUtil.typeSix;
                    NodeUpdater.set(p4, $composer, modifier$iv$iv$iv);

                    String result = StringResources_androidKt.stringResource(R.string.person_volume, $composer);
                    long textColor$iv = ColorScheme.textColor;
                    FontWeightValue bold = FontWeightValue.Normal;
                    long textSize = ImageText.sp(14);

                    ComposeComponents.RenderText(result, new FloatBooleanElement(1.0F, true), textColor$iv, textSize, null, bold, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1597440, 0, 262056);

                    // The stored float is shown as a rounded percentage: 1.234 becomes 123.4,
                    // rounds to 123 and reads "123%".
                    String volumeStr = Math.round(parcelableFloat.getFloatValue() * 100.0F) + "%";
                    Controls.valueLabel(volumeStr, $composer, 0);
                    $composer.endNode();

                    // The second row repeats the node setup with the same factory and the same
                    // four setters.
                    RowPolicy rowMeasurePolicy2 = RowPolicies.rowPolicy(var15, var14, $composer, 48);
                    int compoundKeyHash2 = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap var10001 = $composer.currentLocalMap();
                    ComposeModifier modifier = FloatMath.materialize($composer, ModifierRoot.INSTANCE);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(factory$iv$iv$iv);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdater.set(p1, $composer, rowMeasurePolicy2);
                    NodeUpdater.set(p2, $composer, var10001);
                    ConcatFormatter.updateHash(compoundKeyHash2, $composer, p3, $composer);
                    NodeUpdater.set(p4, $composer, modifier);

                    String volumeDownIcon = "AutoMirrored.Rounded.VolumeDown";
                    float size = 24.0F;
                    float iconSize = 24.0F;
                    float iconSize2 = 24.0F;
                    IconSpec cachedIcon = IconCache.cachedIcon;
                    // The volume-down vector is built only the first time any instance reaches
                    // here and is then kept in the static IconCache.cachedIcon, so later rows and
                    // recompositions reuse the same IconSpec.
                    if (cachedIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder(volumeDownIcon, size, iconSize, iconSize2, 24.0F, 0L, 0, true, 96);
                        int defaultTint = VectorDefaults.fillType;
                        long black = ColorValue.black;
                        SolidColor source = new SolidColor(black);
                        PathBuilder pathBuilder = NumberFormatter.startPath(18.5F, 12.0F);
                        pathBuilder.curveTo(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                        pathBuilder.horizontalLineTo(8.05F);
                        pathBuilder.curveTo(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
                        pathBuilder.close();
                        PathBuilder path$iv$iv$iv = pathBuilder;

                        path$iv$iv$iv.moveTo(5.0F, 10.0F);
                        path$iv$iv$iv.horizontalLineTo(4.0F);
                        path$iv$iv$iv.curveTo(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path$iv$iv$iv.verticalLineTo(3.0F);
                        path$iv$iv$iv.lineToRelative(3.29F, 3.29F);
                        path$iv$iv$iv.curveTo(0.63F, 0.63F, 1.71F, 0.18F, 1.71F, -0.71F);
                        path$iv$iv$iv.verticalLineToRelative(6.41F);
                        path$iv$iv$iv.curveTo(0.0F, -0.89F, -1.08F, -1.34F, -1.71F, -0.71F);
                        path$iv$iv$iv.lineTo(9.0F, 9.0F);
                        path$iv$iv$iv.horizontalLineToRelative(6.0F);
                        path$iv$iv$iv.curveTo(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path$iv$iv$iv.close();
                        // Both subpaths go into one path filled with solid black before the icon
                        // is built.
                        ImageVectorBuilder.addPath(builder, path$iv$iv$iv.nodes, 0, source);

                        cachedIcon = builder.build();
                        IconCache.cachedIcon = cachedIcon;
                    }

                    long iconTint = ColorScheme.iconTint;
                    IconViews.icon(cachedIcon, null, SizeModifiers.size(ModifierRoot.INSTANCE, 20.0F), iconTint, $composer, 432, 0);
                    float value = parcelableFloat.getFloatValue();
                    // The slider accepts values from 0 to 2, so the label above can read up to
                    // "200%".
                    FloatRange range$iv = new FloatRange(0.0F, 2.0F);
                    ComposeModifier modifier$iv = UiTokens.paddingWithDefaults(new FloatBooleanElement(1.0F, true), 6.0F, 0.0F, 2);
                    SliderComponents this_$iv = SliderComponents.INSTANCE;
                    long player$iv = ColorScheme.container;
                    SliderConfig callback$iv = SliderComponents.colors(player$iv, player$iv, ColorScheme.disabled, $composer, 1012);
                    Object param$iv$iv$iv = $composer.rememberedValue();
                    // The VolumeSetter is created only while the slot is empty and has no key, so
                    // it keeps the parcelableFloat captured at first composition.
                    if (param$iv$iv$iv == SharedHolder.defaultStyle) {
                        param$iv$iv$iv = new VolumeSetter(parcelableFloat, (byte) 19);
                        $composer.updateRememberedValue(param$iv$iv$iv);
                    }

                    ActionCallback2 onSetVolume = (ActionCallback2) param$iv$iv$iv;
                    boolean callbackChanged = $composer.changed(funState);
                    Object onFinished = $composer.rememberedValue();
                    // The TaskRunner is rebuilt whenever funState changes, so it always holds the
                    // current funState together with parcelableFloat.
                    if (callbackChanged || onFinished == SharedHolder.defaultStyle) {
                        onFinished = new TaskRunner(funState, parcelableFloat, (byte) 27);
                        $composer.updateRememberedValue(onFinished);
                    }

                    ContentDrawKt.Slider(value, onSetVolume, modifier$iv, false, range$iv, (ValueProvider) onFinished, callback$iv, null, $composer, 48, 296);
                    // A volume-up icon at the same size and tint ends the row, and endNode closes
                    // the second node.
                    IconViews.icon(VolumeIcons.getVolumeUpIcon(), null, SizeModifiers.size(ModifierRoot.INSTANCE, 20.0F), iconTint, $composer, 432, 0);
                    $composer.endNode();
                } else {
                    $composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 5: {
                Target linkInfo = (Target) this.target;
                String channelPath = linkInfo.channel;
                String link = (String) this.extra;
                Composer $composer = (Composer) arg1;
                int $dirty = (Integer) arg2;
                if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
                    // The channel row appears only for a non-empty path; "A/B/C" is split on '/'
                    // and rejoined as "A › B › C".
                    if (channelPath.length() > 0) {
                        // Each branch opens a group with a distinct key before the shared
                        // endGroup, so the composer can tell whether the channel row was present
                        // last time.
                        $composer.startReplaceableGroup(-1787161308);
                        String labeledLink = StringResources_androidKt.stringResource(R.string.link_channel, $composer);
                        String result = Lists.join(StringUtils.split(channelPath, new char[] {'/'}, 0), " › ", null, null, null, 38);
                        ComposeTexts.LabeledText(labeledLink, result, $composer, 0);
                    } else {
                        $composer.startReplaceableGroup(432669441);
                    }

                    $composer.endGroup();
                    String nickname = StringResources_androidKt.stringResource(R.string.nickname, $composer);
                    // The nickname row is always shown, using the captured string extra.
                    ComposeTexts.LabeledText(nickname, link, $composer, 0);
                    // For a non-empty password, only fixed resource text is displayed, never
                    // linkInfo.password itself.
                    if (linkInfo.password.length() > 0) {
                        $composer.startReplaceableGroup(-1787154593);
                        ComposeTexts.LabeledText(StringResources_androidKt.stringResource(R.string.link_password, $composer), StringResources_androidKt.stringResource(R.string.link_password_given, $composer), $composer, 0);
                    } else {
                        $composer.startReplaceableGroup(432872801);
                    }
                    $composer.endGroup();
                } else {
                    $composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 6: {
                ActivationMode mode = (ActivationMode) this.target;
                ActionCallback2 onSelect = (ActionCallback2) this.extra;
                RowContentScope $this$Row = (RowContentScope) arg0;
                Composer $composer = (Composer) arg1;
                int modes = (Integer) arg2;

                // When the caller left the scope bits unset, the row scope is compared here, and 4
                // (changed) or 2 (same) is recorded before shouldExecute decides whether to skip.
                if ((modes & 6) == 0) {
                    modes |= $composer.changed($this$Row) ? 4 : 2;
                }

                if ($composer.shouldExecute(modes & 1, (modes & 0x13) != 18)) {
                    // One segmented button is emitted per ActivationMode entry, in entry order,
                    // and the entry equal to mode is selected.
                    for (ActivationMode selectedMode : (Iterable<ActivationMode>) ActivationMode.entries) {
                        boolean selected = selectedMode == mode;
                        // The click action is rebuilt when onSelect or the entry's ordinal
                        // changed, and it captures onSelect with that entry.
                        boolean changed = $composer.changed(onSelect) | $composer.changedInt(selectedMode.ordinal());
                        Object composer = $composer.rememberedValue();
                        if (changed || composer == SharedHolder.defaultStyle) {
                            composer = new CallbackAction(onSelect, selectedMode, (byte) 3);
                            $composer.updateRememberedValue(composer);
                        }

                        ValueProvider onClick = (ValueProvider) composer;
                        // Icon and label are tracked composables with fixed keys, each a
                        // ModeContent for this entry: kind 0 for the icon and kind 1 for the
                        // label.
                        TrackedComposable icon = CertificateCleaner.composableLambda(-1076626011, new ModeContent(selectedMode, (byte) 0), $composer);
                        TrackedComposable label = CertificateCleaner.composableLambda(-1593670334, new ModeContent(selectedMode, (byte) 1), $composer);
                        long contentColor = ColorScheme.accent;
                        long containerColorUnselected = ColorValue.withAlpha(0.22F, ColorScheme.container);
                        long borderColor = ColorScheme.iconTint;
                        long disabledColor = ColorValue.transparent;
                        MaterialColorScheme colorScheme = (MaterialColorScheme) $composer.consume(ColorSchemes.LocalColorScheme);
                        SegmentedButtonColors defaults = colorScheme.segmentedColorsCache;
                        // Default segmented colors are resolved from theme tokens once and cached
                        // on the MaterialColorScheme, so they are reused until that scheme object
                        // is replaced; the disabled colors are the inactive ones at 0.38 alpha.
                        if (defaults == null) {
                            long activeIcon = ColorSchemes.fromToken(colorScheme, SegmentedTokens.activeIcon);
                            long activeLabel = ColorSchemes.fromToken(colorScheme, SegmentedTokens.activeLabel);
                            long activeIndicator = ColorSchemes.fromToken(colorScheme, SegmentedTokens.activeIndicator);
                            ColorToken inactiveIconToken = SegmentedTokens.inactiveIcon;
                            long inactiveIcon = ColorSchemes.fromToken(colorScheme, inactiveIconToken);
                            ColorToken inactiveLabelToken = SegmentedTokens.inactiveLabel;
                            long inactiveLabel = ColorSchemes.fromToken(colorScheme, inactiveLabelToken);
                            long disabledIcon = ColorValue.withAlpha(0.38F, ColorSchemes.fromToken(colorScheme, inactiveIconToken));
                            long disabledLabel = ColorValue.withAlpha(0.38F, ColorSchemes.fromToken(colorScheme, inactiveLabelToken));
                            defaults = new SegmentedButtonColors(activeIcon, activeLabel, activeIndicator, inactiveIcon, inactiveLabel, disabledIcon, disabledLabel);
                            colorScheme.segmentedColorsCache = defaults;
                        }

                        // 16L marks an unspecified color, which falls back to the theme default
                        long selectedIconColor = contentColor != 16L ? contentColor : defaults.selectedIconColor;
                        long selectedTextColor = contentColor != 16L ? contentColor : defaults.selectedTextColor;
                        // The container color at 0.22 alpha fills the indicator slot and falls
                        // back to the default only when it is unspecified.
                        if (containerColorUnselected == 16L) {
                            containerColorUnselected = defaults.indicatorColor;
                        }
                        long unselectedIconColor = borderColor != 16L ? borderColor : defaults.unselectedIconColor;
                        long unselectedTextColor = borderColor != 16L ? borderColor : defaults.unselectedTextColor;
                        long disabledIconColor = disabledColor != 16L ? disabledColor : defaults.disabledIconColor;
                        long disabledTextColor = disabledColor != 16L ? disabledColor : defaults.disabledTextColor;
                        // modes & 0xe forwards this call's scope flags, combined with fixed flags
                        // for the constant arguments.
                        SegmentedButtons.SegmentedButton($this$Row, selected, onClick, icon, null, false, label, false, new SegmentedButtonColors(selectedIconColor, selectedTextColor, containerColorUnselected, unselectedIconColor, unselectedTextColor, disabledIconColor, disabledTextColor), $composer, modes & 0xe | 0x180c00);
                    }
                } else {
                    $composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 7: {
                ValueProvider computeGradientColor = (ValueProvider) this.target;
                ActionCallback2 getGradientColor = (ActionCallback2) this.extra;
                Composer $composer = (Composer) arg1;
                // This branch builds an animated modifier instead of UI content and returns it
                // rather than Unit.
                $composer.startReplaceableGroup(759876635);

                Object computeColor = $composer.rememberedValue();
                if (computeColor == SharedHolder.defaultStyle) {
                    // computeGradientColor is wrapped in derived state only once, so later reads
                    // go through the same state object.
                    computeColor = StateFactoryKt.derivedStateOf(computeGradientColor);
                    $composer.updateRememberedValue(computeColor);
                }

                ReadableState delegate$iv = (ReadableState) computeColor;
                Object holder = $composer.rememberedValue();
                // The animatable starts at the derived value read at first composition, with the
                // shared converter and visibility threshold.
                if (holder == SharedHolder.defaultStyle) {
                    LongBox value = (LongBox) delegate$iv.getValue();
                    long initial = value.packedValue;
                    ValueConverter converter = OffsetAnimationDefaults.converter;
                    long threshold = OffsetAnimationDefaults.visibilityThreshold;
                    LongBox thresholdBox = new LongBox(threshold);
                    holder = new BoxedLongAction(value, converter, thresholdBox, 8);
                    $composer.updateRememberedValue(holder);
                }

                BoxedLongAction animatable = (BoxedLongAction) holder;
                boolean animatableChanged = $composer.changedInstance(animatable);
                Object composable = $composer.rememberedValue();
                // The effect lambda receives the derived state and the animatable and is rebuilt
                // only when the animatable instance changes; runEffect is given Unit as its key.
                if (animatableChanged || composable == SharedHolder.defaultStyle) {
                    composable = new ComposeAction(delegate$iv, animatable, null, (byte) 15);
                    $composer.updateRememberedValue(composable);
                }
                MutableSharedFlowKt.runEffect((ComposableLambda) composable, $composer, Unit.INSTANCE);

                AnimationState state = animatable.state;
                boolean stateChanged = $composer.changed(state);
                Object colorAnimator = $composer.rememberedValue();
                if (stateChanged || colorAnimator == SharedHolder.defaultStyle) {
                    colorAnimator = new StateReader(state, (byte) 3);
                    $composer.updateRememberedValue(colorAnimator);
                }

                // getGradientColor receives a provider that reads the animation state on demand
                // rather than a fixed color, and the modifier it returns is this branch's result.
                ComposeModifier result = (ComposeModifier) getGradientColor.invoke((ValueProvider) colorAnimator);
                $composer.endGroup();

                return result;
            }
            case 8: {
                ContextHolder sliderState = (ContextHolder) this.target;
                VoiceSettings voiceSettings = (VoiceSettings) this.extra;
                Composer $composer = (Composer) arg1;
                int $dirty = (Integer) arg2;

                if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
                    // The VAD threshold goes to the level meter only in VAD activation mode; for
                    // any other mode, null is passed.
                    Float valueProvider = voiceSettings.activation == ActivationMode.VAD ? Float.valueOf(voiceSettings.vadThreshold) : null;
                    AnimationDefaults.levelMeter(sliderState, valueProvider, $composer, 0);
                    AnimationDefaults.settingsHint(StringResources_androidKt.stringResource(R.string.capture_level_desc, $composer), $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 9: {
                ContextHolder trigger = (ContextHolder) this.target;
                ReadableState forgottenState = (MutableState) this.extra;
                Composer $composer = (Composer) arg1;
                int $dirty = (Integer) arg2;

                if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
                    AnimationDefaults.settingsHint(StringResources_androidKt.stringResource(R.string.passwords_desc, $composer), $composer, 0);
                    String content$iv = StringResources_androidKt.stringResource(R.string.passwords_forget, $composer);
                    // The forget action is rebuilt whenever the trigger instance changes, and it
                    // captures forgottenState.
                    boolean changed = $composer.changedInstance(trigger);
                    Object updater$iv$iv = $composer.rememberedValue();
                    if (changed || updater$iv$iv == SharedHolder.defaultStyle) {
                        updater$iv$iv = new CallbackAction(trigger, forgottenState, (byte) 20);
                        $composer.updateRememberedValue(updater$iv$iv);
                    }

                    ValueProvider eventSetter = (ValueProvider) updater$iv$iv;
                    VoiceControlPanels.showCaptionBox(content$iv, null, eventSetter, $composer, 0);

                    // The confirmation hint shows only while forgottenState holds true; each
                    // branch opens a group with its own key before the shared endGroup.
                    if ((Boolean) forgottenState.getValue()) {
                        $composer.startReplaceableGroup(-369945291);
                        AnimationDefaults.settingsHint(StringResources_androidKt.stringResource(R.string.passwords_forgotten, $composer), $composer, 0);
                    } else {
                        $composer.startReplaceableGroup(1416645919);
                    }
                    $composer.endGroup();
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Spannable spannable = (Spannable) this.target;
                FontHolder spanBuilder = (FontHolder) this.extra;
                TextSpanSpec spanSpec = (TextSpanSpec) arg0;
                int start = (Integer) arg1;
                int end = (Integer) arg2;

                FontFamily fontFamily = spanSpec.fontFamily;
                FontWeightValue fontWeight = spanSpec.fontWeight;
                // Missing values fall back before the resolver is asked: weight to Normal, style
                // to 0 and synthesis to 65535.
                FontWeightValue fontWeight2 = fontWeight == null ? FontWeightValue.Normal : fontWeight;

                FontStyle fontStyle = spanSpec.fontStyle;
                int fontSynthesis = fontStyle != null ? fontStyle.value : 0;
                FontSynthesis fontSynthesisVal = spanSpec.fontSynthesis;
                int fontSynthesisVal2 = fontSynthesisVal != null ? fontSynthesisVal.value : 65535;

                FontLoaderScope fontFamilyResolver = (FontLoaderScope) spanBuilder.resolver;
                LoadedTypeface typefaceResult = ((TypefaceResolver) fontFamilyResolver.platformLoader).resolve(fontFamily, fontWeight2, fontSynthesis, fontSynthesisVal2);

                Typeface resolvedTypeFace;
                // A LoadedTypeface supplies its typeface directly; any other result is pushed as a
                // new TypefaceCacheEntry ahead of the previous cache head, and that entry's value
                // is used as the Typeface.
                if (!(typefaceResult instanceof LoadedTypeface)) {
                    TypefaceCacheEntry previousEntry = fontFamilyResolver.cache;
                    Object tmp = (fontFamilyResolver.cache = new TypefaceCacheEntry(typefaceResult, previousEntry)).value;
                    resolvedTypeFace = (Typeface) tmp;
                } else {
                    Object loaded = typefaceResult.typeface;
                    resolvedTypeFace = (Typeface) loaded;
                }

                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // start..end does not take the typeface.
                spannable.setSpan(new TypefaceSpan(resolvedTypeFace, (byte) 1), start, end, 33);
                return Unit.INSTANCE;
            }
            default: {
                ShapeSource onShapeSelected = (ShapeSource) this.target;
                TextShape currentShape = (TextShape) this.extra;
                Composer $composer = (Composer) arg1;
                // This branch returns a pointer-input modifier for currentShape rather than Unit.
                $composer.startReplaceableGroup(-102778667);

                Object scopeHolder = $composer.rememberedValue();
                if (scopeHolder == SharedHolder.defaultStyle) {
                    // The coroutine scope is remembered once, so the same scope survives
                    // recompositions and reaches the pointer handler.
                    scopeHolder = EffectsUtil.rememberScope($composer);
                    $composer.updateRememberedValue(scopeHolder);
                }

                CoroutineScope coroutineScope = (CoroutineScope) scopeHolder;
                Object shapeCenter = $composer.rememberedValue();
                if (shapeCenter == SharedHolder.defaultStyle) {
                    // offset starts as null, and the disposable effect and the pointer handler
                    // share it by capturing the same MutableState.
                    shapeCenter = StateFactoryKt.mutableStateOf(null);
                    $composer.updateRememberedValue(shapeCenter);
                }

                MutableState offset = (MutableState) shapeCenter;
                // latestShapeSource wraps onShapeSelected in a remembered MutableState that the
                // handler captures.
                MutableState latestShapeSource = StateFactoryKt.rememberState(onShapeSelected, $composer);
                boolean shapeChanged = $composer.changed(currentShape);
                Object func = $composer.rememberedValue();
                if (shapeChanged || func == SharedHolder.defaultStyle) {
                    func = new DispatchLambda(offset, currentShape, (byte) 22);
                    $composer.updateRememberedValue(func);
                }

                // The effect is keyed on currentShape; its lambda is rebuilt when the shape
                // changes and captures offset with the shape.
                EffectsUtil.disposableEffect(currentShape, (ActionCallback2) func, $composer);
                // The handler is rebuilt when the scope instance, the shape or the state wrapper
                // changes, and pointerInput is also keyed on currentShape.
                boolean handlerChanged = $composer.changedInstance(coroutineScope) | $composer.changed(currentShape) | $composer.changed(latestShapeSource);
                Object handler = $composer.rememberedValue();
                if (handlerChanged || handler == SharedHolder.defaultStyle) {
                    handler = new PointerHandlerLambda(coroutineScope, offset, currentShape, latestShapeSource);
                    $composer.updateRememberedValue(handler);
                }

                ComposeModifier pointerModifier = PointerInputs.pointerInput(ModifierRoot.INSTANCE, currentShape, (PointerInputEventHandler) handler);
                $composer.endGroup();
                return pointerModifier;
            }
        }
    }
}
