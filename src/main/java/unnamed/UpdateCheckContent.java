/*
 * One composable lambda class serving several screens, chosen by the tag byte fixed at
 * construction. Each constructor stores its arguments in the shared state, scope and three content
 * fields in its own order, and invoke casts them back under the matching switch case. Tag 0 draws
 * the update settings panel itself, tags 1 to 5 hand the fields to other composables with fixed
 * changed flags, and any other tag draws a box holding two child contents. Every case returns
 * Unit.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

public final class UpdateCheckContent implements ComposableLambda {

    /**
     * Selects the switch case in invoke; the constructors set 0, 3, 4, 5 and 6, and the last
     * constructor takes it from its kind argument.
     */
    public final byte tag;
    /**
     * What each of these fields holds depends on the tag, and the casts in the matching case must
     * agree with the constructor that filled them.
     */
    public final Object state;
    public final Object scope;
    public final Object firstContent;
    public final Object secondContent;
    public final Object thirdContent;

    public UpdateCheckContent(UpdateState updateState, ActionCallback2 cb, ValueProvider downloadingAction, ValueProvider downloadedAction, ValueProvider downloadAction) {
        this.tag = 0;
        this.state = updateState;
        this.scope = cb;
        this.firstContent = downloadingAction;
        this.secondContent = downloadedAction;
        this.thirdContent = downloadAction;
    }

    public UpdateCheckContent(String text, ChatMessage author, ClientInfo options, String label, ActionCallback2 callback, int i) {
        this.tag = 3;
        this.state = text;
        this.firstContent = author;
        this.secondContent = options;
        this.thirdContent = label;
        this.scope = callback;
    }

    public UpdateCheckContent(Target linkInfo, String firstText, String secondText, ActionCallback2 cb, ValueProvider firstContent, int i) {
        this.tag = 4;
        this.state = linkInfo;
        this.secondContent = firstText;
        this.thirdContent = secondText;
        this.scope = cb;
        this.firstContent = firstContent;
    }

    public UpdateCheckContent(UiState state, List secondContent, Contact thirdContent, ValueProvider firstContent, ActionCallback2 scope, int i) {
        this.tag = 5;
        this.state = state;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.firstContent = firstContent;
        this.scope = scope;
    }

    public UpdateCheckContent(ComposeModifier composeModifier, MutableState mutableState, TrackedComposable trackedComposable, ContentSlot slot, ValueProvider firstContent) {
        this.tag = 6;
        this.state = composeModifier;
        this.scope = mutableState;
        this.secondContent = trackedComposable;
        this.thirdContent = slot;
        this.firstContent = firstContent;
    }

    /**
     * Generic form: the caller picks the tag, so the argument order must match how the chosen case
     * reads state, firstContent, scope, secondContent and thirdContent.
     */
    public UpdateCheckContent(Object first, Object second, ActionCallback2 callback, aj0 function, Object third, int flags, byte kind) {
        this.tag = kind;
        this.state = first;
        this.firstContent = second;
        this.scope = callback;
        this.secondContent = function;
        this.thirdContent = third;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        byte b = this.tag;
        NodeFactory nodeFactory = LayoutNode.nodeFactory;
        // Compared against rememberedValue to tell that no value has been stored yet in the
        // current slot.
        EmptyMarker emptyMarker2 = SharedHolder.defaultStyle;
        Unit unit = Unit.INSTANCE;
        Object first = this.firstContent;
        Object third = this.thirdContent;
        Object second = this.secondContent;
        Object scopeValue = this.scope;
        Object stateValue = this.state;
        switch (b) {
            case 0:
                UpdateState updateState = (UpdateState) stateValue;
                ActionCallback2 actionCallback2 = (ActionCallback2) scopeValue;
                ValueProvider valueProvider = (ValueProvider) first;
                ValueProvider valueProvider2 = (ValueProvider) second;
                ValueProvider valueProvider3 = (ValueProvider) third;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2; when it returns false, skipToGroupEnd leaves the previous output in
                // place.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ComposeModifier alignment = ModifierRoot.INSTANCE;
                    // Column capped at 440 in height, scrollable vertically, with 12 spacing
                    // between children and start alignment.
                    ComposeModifier scrolled = Button.verticalScroll(SizeModifiers.heightIn(alignment, 0.0f, 440.0f, 1), Button.rememberScrollState(composer), true);
                    ColumnPolicy composerState = ColumnUtil.columnPolicy(new SpacedArrangement(12.0f, new TransferCurve((byte) 1)), AppUtil.start, composer, 6);
                    // Node emission pattern used for the column, the row and the default-case box:
                    // read the key hash and local map, materialize the modifier, start the node,
                    // create it when inserting or reuse it on recomposition, then set policy,
                    // locals, key hash and modifier before emitting children.
                    int hashCodeInt = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap locals = composer.currentLocalMap();
                    ComposeModifier materialized = FloatMath.materialize(composer, scrolled);
                    NodeFactoryHolder.companion.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    LayoutNodeSetter noopProgress = AppUtil.typeEightPv;
                    NodeUpdater.set(noopProgress, composer, composerState);
                    LayoutNodeSetter noopProgress2 = AppUtil.typeSeven;
                    NodeUpdater.set(noopProgress2, composer, locals);
                    Integer valueOf = hashCodeInt;
                    LayoutNodeSetter noopProgress3 = AppUtil.typeNine;
                    NodeUpdater.set(noopProgress3, composer, valueOf);
                    ComposeUpdaterKt.requireActiveNode(composer);
                    LayoutNodeSetter noopProgress4 = AppUtil.typeSix;
                    NodeUpdater.set(noopProgress4, composer, materialized);
                    long headingColor = Sizes.heading;
                    // Heading, hint text and a divider, followed by the heading of the online
                    // update section.
                    ComposeComponents.RenderText("回响 0.4.3-preview", null, headingColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    AnimationDefaults.settingsHint("让声音有回应。基于 PocketTS，采用 GPL-3.0 许可，与 TeamSpeak 官方无关联。", composer, 6);
                    ModifierNodeKt.DividerLine(null, 0.0f, Sizes.divider, composer, 0);
                    ComposeComponents.RenderText("在线更新", null, headingColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                    ComposeModifier fullWidth = SizeModifiers.fillMaxWidth(alignment, 1.0f);
                    // Full-width row holding the label and the automatic-check switch; endNode
                    // after the switch closes it before the hint below.
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(CertificateCleaner.rowArrangement, AppUtil.top, composer, 6);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocals = composer.currentLocalMap();
                    ComposeModifier rowModifier = FloatMath.materialize(composer, fullWidth);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(noopProgress, composer, rowPolicy);
                    NodeUpdater.set(noopProgress2, composer, rowLocals);
                    // The row sets its key hash through ConcatFormatter.updateHash rather than
                    // NodeUpdater.set and has no requireActiveNode step.
                    ConcatFormatter.updateHash(rowHash, composer, noopProgress3, composer);
                    NodeUpdater.set(noopProgress4, composer, rowModifier);
                    long bodyColor = Sizes.body;
                    ComposeComponents.RenderText("自动检查新版本", null, bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                    boolean automatic = updateState.automatic;
                    String error = updateState.error;
                    UpdateInfo updateInfo = updateState.release;
                    boolean checking = updateState.checking;
                    // Switch shows updateState.automatic and reports toggles to actionCallback2,
                    // with colors built from the primary color, the muted text color and the
                    // primary color at half alpha.
                    Controls.switchControl(automatic, actionCallback2, null, true, ComposeHelpers.switchColors(Sizes.primaryColor, Sizes.textMuted, ColorValue.withAlpha(0.5F, Sizes.primaryColor), 0L, composer, 0), composer, 0, 4);
                    composer.endNode();
                    AnimationDefaults.settingsHint("开启后，每天最多检查一次。下载与安装由你确认。", composer, 6);
                    // Each branch opens a group with its own key, and a branch with nothing to
                    // show still opens an empty group, so group structure stays balanced and the
                    // composer can tell which branch ran last time.
                    if (checking) {
                        composer.startGroup(123044304);
                        ComposeModifier spinnerSize = SizeModifiers.size(alignment, 22.0f);
                        ProgressIndicators.circular(spinnerSize, Sizes.accent, 2.0f, 0L, 0, 0.0f, composer, 390, 56);
                        ComposeComponents.RenderText("正在检查更新…", null, Sizes.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                        composer.endGroup();
                    } else {
                        composer.startGroup(123204791);
                        composer.endGroup();
                    }
                    // With no release known nothing is drawn here; otherwise the version, size,
                    // notes and one of three actions are shown.
                    if (updateInfo == null) {
                        composer.startGroup(123269115);
                        composer.endGroup();
                    } else {
                        String notes = updateInfo.notes;
                        long size = updateInfo.asset.bytes;
                        composer.startGroup(123269116);
                        String title = "发现新版本 ".concat(updateInfo.version);
                        long accentColor = Sizes.accent;
                        ComposeComponents.RenderText(title, null, accentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        // Size in MB is bytes over 1048576 with one decimal, formatted in
                        // Locale.ROOT so the separator is always a dot; 5767168 bytes shows as
                        // 5.5.
                        AnimationDefaults.settingsHint("安装包 " + String.format(Locale.ROOT, "%.1f", Double.valueOf(size / 1048576.0d)) + " MB · 自动匹配手机架构", composer, 0);
                        // Notes are drawn only when not blank; both branches start a group that
                        // the single endGroup below closes.
                        if (!StringUtils.isBlank(notes)) {
                            composer.startGroup(50563889);
                            ComposeComponents.RenderText(notes, null, bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        } else {
                            composer.startGroup(1567515157);
                        }
                        composer.endGroup();
                        // downloading takes precedence over ready; if neither holds, the download
                        // button is shown.
                        if (updateState.downloading) {
                            composer.startGroup(1567592440);
                            // Progress is received bytes over total size, clamped to 0..1; 2621440
                            // of 5242880 bytes gives 0.5.
                            final float q = NumberUtils.clamp((float) updateState.received / size, 0.0f, 1.0f);
                            // The provider lambda is rebuilt only when q changes or on first
                            // composition, so the progress bar keeps the same provider while
                            // progress stands still.
                            boolean changed = composer.changed(q);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == emptyMarker2) {
                                remembered = (ValueProvider) () -> Float.valueOf(q);
                                composer.updateRememberedValue(remembered);
                            }
                            Tips.determinate((ValueProvider) remembered, SizeModifiers.fillMaxWidth(alignment, 1.0f), accentColor, 0L, 0, 0.0f, null, composer, 48, 120);
                            // The int cast truncates, so a progress of 0.999 shows 99 percent.
                            String percent = ConcatFormatter.wrap((int) (q * 100.0f), "正在下载 ", "%");
                            ComposeComponents.RenderText(percent, null, bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                            // Text button during the download, bound to the provider held in
                            // firstContent.
                            Button.textButton(valueProvider, null, false, null, null, null, AppUiUtils.downloadingContent, composer, 805306368, 510);
                            composer.endGroup();
                        } else if (updateState.ready) {
                            composer.startGroup(1568032826);
                            ComposeComponents.RenderText("下载完成，可以安装", null, Sizes.success, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                            // Install and download buttons are disabled while a check is running.
                            Button.button(valueProvider2, null, !checking, null, null, null, null, null, AppUiUtils.buttonContent, composer, 805306368, 506);
                            AnimationDefaults.settingsHint("安装时可能需要允许回响安装应用。升级保留现有数据，但会关闭应用并中断当前语音。", composer, 6);
                            composer.endGroup();
                        } else {
                            composer.startGroup(50590485);
                            Button.button(valueProvider3, null, !checking, null, null, null, null, null, AppUiUtils.downloadContent, composer, 805306368, 506);
                            composer.endGroup();
                        }
                        composer.endGroup();
                    }
                    // The up-to-date message appears only after a finished check with no release,
                    // no running check and no error.
                    if (updateState.checked && updateInfo == null && !checking && error == null) {
                        composer.startGroup(-1104362485);
                        ComposeComponents.RenderText("已是最新版本", null, Sizes.success, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                    } else {
                        composer.startGroup(124532087);
                    }
                    composer.endGroup();
                    // Error text is shown whenever error is set, independent of the release
                    // branches above.
                    if (error == null) {
                        composer.startGroup(124558870);
                    } else {
                        composer.startGroup(124558871);
                        long errorColor = Sizes.error;
                        ComposeComponents.RenderText(error, null, errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    }
                    composer.endGroup();
                    // Closes the column opened at the start of this case.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                // Cases 1 to 5 only unpack the fields and delegate; the changed flags they pass on
                // are fixed constants run through updateChangedFlags, not derived from changedObj.
                List list = (List) stateValue;
                String selected = (String) first;
                ActionCallback2 actionCallback22 = (ActionCallback2) scopeValue;
                ComposableLambda content = (ComposableLambda) second;
                ComposeModifier modifier = (ComposeModifier) third;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ChannelListOverlay.showChannelGrid(list, selected, actionCallback22, content, modifier, composer2, ComposerUtils.updateChangedFlags(24577));
                break;
            case 2:
                ChannelItem channelItem = (ChannelItem) stateValue;
                ParticipantState participantState = (ParticipantState) first;
                ActionCallback2 actionCallback23 = (ActionCallback2) scopeValue;
                ActionCallback2 actionCallback24 = (ActionCallback2) second;
                ActionCallback2 actionCallback25 = (ActionCallback2) third;
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ChannelListOverlay.ParticipantTree(channelItem, participantState, actionCallback23, actionCallback24, actionCallback25, composer3, ComposerUtils.updateChangedFlags(1));
                break;
            case 3:
                String text = (String) stateValue;
                ChatMessage author = (ChatMessage) first;
                ClientInfo options = (ClientInfo) second;
                ActionCallback2 actionCallback26 = (ActionCallback2) scopeValue;
                String label = (String) third;
                Composer composer4 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ChatScreenKt.ChatMessageItem(text, author, options, label, actionCallback26, composer4, ComposerUtils.updateChangedFlags(24577));
                break;
            case 4:
                Target linkInfo = (Target) stateValue;
                String firstText = (String) second;
                String secondText = (String) third;
                ActionCallback2 actionCallback27 = (ActionCallback2) scopeValue;
                ValueProvider valueProvider7 = (ValueProvider) first;
                Composer composer5 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ConfirmDialogs.LinkDialog(linkInfo, firstText, secondText, actionCallback27, valueProvider7, composer5, ComposerUtils.updateChangedFlags(24577));
                break;
            case 5:
                UiState uiState = (UiState) stateValue;
                List list2 = (List) second;
                Contact contact = (Contact) third;
                ValueProvider valueProvider8 = (ValueProvider) first;
                ActionCallback2 actionCallback28 = (ActionCallback2) scopeValue;
                Composer composer6 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                MainScreenKt.ConnectScreen(uiState, list2, contact, valueProvider8, actionCallback28, composer6, ComposerUtils.updateChangedFlags(9));
                break;
            default:
                ComposeModifier composeModifier2 = (ComposeModifier) stateValue;
                MutableState mutableState = (MutableState) scopeValue;
                TrackedComposable trackedComposable = (TrackedComposable) second;
                ContentSlot slot = (ContentSlot) third;
                ValueProvider valueProvider9 = (ValueProvider) first;
                Composer composer7 = (Composer) composerObj;
                int intValue2 = ((Integer) changedObj).intValue();
                if (composer7.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The ValueSetter over mutableState is created on first composition and reused
                    // afterwards, so the modifier callback stays the same object across
                    // recompositions.
                    Object setter = composer7.rememberedValue();
                    if (setter == emptyMarker2) {
                        setter = new ValueSetter(mutableState, (byte) 9);
                        composer7.updateRememberedValue(setter);
                    }
                    ComposeModifier withCallback = AnimationDefaults.modifierWithCallbackC(composeModifier2, (ActionCallback2) setter);
                    // Box layout with top-start alignment for the two children emitted below.
                    LayoutPolicy policy = BoxUtil.boxPolicy(AppUtil.topStart, true);
                    int hashCodeInt2 = Long.hashCode(composer7.compoundKeyHash);
                    CompositionLocalMap locals2 = composer7.currentLocalMap();
                    ComposeModifier materialized2 = FloatMath.materialize(composer7, withCallback);
                    NodeFactoryHolder.companion.getClass();
                    composer7.startNode();
                    if (composer7.inserting) {
                        composer7.createNode(nodeFactory);
                    } else {
                        composer7.useNode();
                    }
                    LayoutNodeSetter noopProgress5 = AppUtil.typeEightPv;
                    NodeUpdater.set(noopProgress5, composer7, policy);
                    LayoutNodeSetter noopProgress6 = AppUtil.typeSeven;
                    NodeUpdater.set(noopProgress6, composer7, locals2);
                    Integer valueOf2 = hashCodeInt2;
                    LayoutNodeSetter noopProgress7 = AppUtil.typeNine;
                    NodeUpdater.set(noopProgress7, composer7, valueOf2);
                    ComposeUpdaterKt.requireActiveNode(composer7);
                    LayoutNodeSetter noopProgress8 = AppUtil.typeSix;
                    NodeUpdater.set(noopProgress8, composer7, materialized2);
                    // Children are emitted in this order inside the box: the tracked composable,
                    // then the slot rendering the provider held in firstContent.
                    trackedComposable.invoke(composer7, 0);
                    slot.render(valueProvider9, composer7, 6);
                    composer7.endNode();
                } else {
                    composer7.skipToGroupEnd();
                }
                break;
        }
        // Every case falls through to here, so invoke always returns Unit.
        return unit;
    }
}
