/*
 * StreamScreenLambda holds one of eight composable bodies in a single class. Each constructor
 * stores a case number and seven captured values, and invoke(composer, changedMask) switches on
 * that number to run the matching body. Cases 0, 1, 6 and 7 emit layout nodes directly: an image
 * over a translucent backdrop with save, share and close buttons, a video track with a control bar
 * that can be shown or hidden, a single button, and a disconnect/servers/settings panel. Cases 2
 * to 5 forward their captures to other screen functions with fixed change flags. Handlers built
 * inside the bodies are kept in composer slots, and some are rebuilt when the values they depend
 * on change.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.shengqiao.ts.debug.R;

import java.util.List;

import org.webrtc.AudioTrack;
import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

/**
 * Each instance is bound to one body for its whole life, because caseId and every capture are
 * final and set only in the constructors.
 */
public final class StreamScreenLambda implements ComposableLambda {
    /**
     * Case selector read by invoke. Each constructor writes a fixed value from 0 to 7, so every
     * instance maps to exactly one switch branch, and 7 lands in the default branch.
     */
    public final byte caseId;
    /**
     * The seven capture slots are untyped. What a slot holds depends on caseId, and the matching
     * branch in invoke casts it back to the type its constructor took. Reordering a constructor's
     * assignments without changing its branch the same way would raise a ClassCastException, or
     * quietly pass arguments in the wrong order where the types agree.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;
    public final Object sixthCapture;
    public final Object seventhCapture;

    /**
     * Case 3. The captures are stored in parameter order, and branch 3 passes them to updateDialog
     * in that same order.
     */
    public StreamScreenLambda(UpdateState updateState, ValueProvider valueProvider, ValueProvider valueProvider2, ValueProvider valueProvider3, ValueProvider valueProvider4, ValueProvider valueProvider5, ActionCallback2 actionCallback2, int i) {
        this.caseId = (byte) 3;
        this.firstCapture = updateState;
        this.secondCapture = valueProvider;
        this.thirdCapture = valueProvider2;
        this.fourthCapture = valueProvider3;
        this.fifthCapture = valueProvider4;
        this.sixthCapture = valueProvider5;
        this.seventhCapture = actionCallback2;
    }

    /**
     * Case 2. The second parameter goes into thirdCapture and the first provider into
     * secondCapture. Branch 2 undoes that swap, so avatarScreen gets the original argument order
     * back.
     */
    public StreamScreenLambda(LoginUiState loginUiState, AvatarState serverState, ValueProvider valueProvider, ActionCallback2 actionCallback2, ValueProvider valueProvider2, ValueProvider valueProvider3, ValueProvider valueProvider4, int i) {
        this.caseId = (byte) 2;
        this.firstCapture = loginUiState;
        this.thirdCapture = serverState;
        this.secondCapture = valueProvider;
        this.fourthCapture = actionCallback2;
        this.fifthCapture = valueProvider2;
        this.sixthCapture = valueProvider3;
        this.seventhCapture = valueProvider4;
    }

    /**
     * Case 4. The channel settings go into thirdCapture and the two providers into secondCapture
     * and seventhCapture. Branch 4 reads them back so channelEditor receives them in constructor
     * order.
     */
    public StreamScreenLambda(ChannelUpdate channelUpdate, ChannelSettings channelSettings, List list, String str, ActionCallback2 actionCallback2, ValueProvider valueProvider, ValueProvider valueProvider2, int i) {
        this.caseId = (byte) 4;
        this.firstCapture = channelUpdate;
        this.thirdCapture = channelSettings;
        this.fourthCapture = list;
        this.fifthCapture = str;
        this.sixthCapture = actionCallback2;
        this.secondCapture = valueProvider;
        this.seventhCapture = valueProvider2;
    }

    /**
     * Case 5. The UI state goes into secondCapture and the selection into firstCapture. Branch 5
     * swaps them back before calling ChatLayout.
     */
    public StreamScreenLambda(UiState uiState, MessageTarget chatSelection, ActionCallback2 actionCallback2, ActionCallback2 actionCallback22, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposeModifier composeModifier, int i) {
        this.caseId = (byte) 5;
        this.secondCapture = uiState;
        this.firstCapture = chatSelection;
        this.thirdCapture = actionCallback2;
        this.fourthCapture = actionCallback22;
        this.fifthCapture = composableLambda;
        this.sixthCapture = composableLambda2;
        this.seventhCapture = composeModifier;
    }

    /**
     * Case 1, the video body. The controls-visibility state is in thirdCapture, the track in
     * firstCapture and the leave-full-screen provider in secondCapture.
     */
    public StreamScreenLambda(MutableState mutableState, VideoTrack videoTrack, EglBase eglBase, String str, CallState callState, ActionCallback2 actionCallback2, ValueProvider valueProvider) {
        this.caseId = (byte) 1;
        this.thirdCapture = mutableState;
        this.firstCapture = videoTrack;
        this.fourthCapture = eglBase;
        this.fifthCapture = str;
        this.sixthCapture = callState;
        this.seventhCapture = actionCallback2;
        this.secondCapture = valueProvider;
    }

    /**
     * Case 0, the image body. sixthCapture holds an arbitrary Object that is handed, without any
     * cast, to both ImageActionHandler instances that branch 0 builds.
     */
    public StreamScreenLambda(ValueProvider valueProvider, FloatParcelable floatParcelable, MutableState mutableState, ProcessorSession processorSession, Context context, Object neighbors, Resources resources) {
        this.caseId = (byte) 0;
        this.secondCapture = valueProvider;
        this.firstCapture = floatParcelable;
        this.thirdCapture = mutableState;
        this.fourthCapture = processorSession;
        this.fifthCapture = context;
        this.sixthCapture = neighbors;
        this.seventhCapture = resources;
    }

    /**
     * Case 6. All captures except the entry are MutableState holders, and all of them are handed
     * to the ChatRoomUpdater that branch 6 builds.
     */
    public StreamScreenLambda(MutableState mutableState, MutableState mutableState2, ChannelEntry channelEntry, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.caseId = (byte) 6;
        this.thirdCapture = mutableState;
        this.secondCapture = mutableState2;
        this.firstCapture = channelEntry;
        this.fourthCapture = mutableState3;
        this.fifthCapture = mutableState4;
        this.sixthCapture = mutableState5;
        this.seventhCapture = mutableState6;
    }

    /**
     * Case 7, the default branch. The list and the state objects are used for the disconnect chip,
     * the servers dropdown and the settings button.
     */
    public StreamScreenLambda(ActionCallback2 actionCallback2, MutableState mutableState, List list, UiState uiState, String str, MutableState mutableState2, MutableState mutableState3) {
        this.caseId = (byte) 7;
        this.secondCapture = actionCallback2;
        this.thirdCapture = mutableState;
        this.firstCapture = list;
        this.fourthCapture = uiState;
        this.fifthCapture = str;
        this.sixthCapture = mutableState2;
        this.seventhCapture = mutableState3;
    }

    // caseId selects which composable body this instance runs; the captures are laid out per constructor.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All captures are copied into locals before the switch, so each branch only has to cast.
        // The shared constants loaded here are the node factory, the empty modifier, and the empty
        // slot marker that rememberedValue returns when a slot has never been filled.
        byte caseId = this.caseId;
        NodeFactory nodeConstructor = LayoutNode.nodeFactory;
        ModifierRoot baseModifier = ModifierRoot.INSTANCE;
        boolean fallback = false;
        EmptyMarker empty = SharedHolder.defaultStyle;
        Object sixth = this.sixthCapture;
        Unit unit = Unit.INSTANCE;
        Object seventh = this.seventhCapture;
        Object fifth = this.fifthCapture;
        Object fourth = this.fourthCapture;
        Object first = this.firstCapture;
        Object third = this.thirdCapture;
        Object second = this.secondCapture;
        // Cases 2 to 5 ignore obj2 and run their target without checking for skips. Cases 0, 1, 6
        // and 7 unbox obj2 as the change mask, so a null obj2 would throw in those branches.
        switch (caseId) {
            case 0:
                {
                    ValueProvider onClose = (ValueProvider) second;
                    FloatParcelable viewerState = (FloatParcelable) first;
                    MutableState controlsState = (MutableState) third;
                    ProcessorSession session = (ProcessorSession) fourth;
                    Context context = (Context) fifth;
                    Resources resources = (Resources) seventh;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // The second argument is false only when the low two bits of the mask equal 2.
                    // For example, changed = 6 gives 6 & 3 = 2, so it is false, while changed = 1
                    // gives 1, so it is true. When shouldExecute returns false, skipToGroupEnd
                    // keeps what was emitted before, and none of the handlers below are rebuilt.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        FillElement fillMaxSize = SizeModifiers.fillMaxSize;
                        ComposeModifier background = BackgroundModifiers.background(fillMaxSize, FloatMath.color(4060086272L), RectangleShape.INSTANCE);
                        // The gesture handler is built only while the slot is empty. Once built,
                        // it keeps the viewer and controls states captured at first composition,
                        // even if this lambda is later called with new ones.
                        Object gestureHandler = composer.rememberedValue();
                        if (gestureHandler == empty) {
                            gestureHandler = new ToastTransformer(viewerState, controlsState, (byte) 1);
                            composer.updateRememberedValue(gestureHandler);
                        }
                        // A plain tap on the backdrop runs onClose, and pointerInput keyed on Unit
                        // keeps the same gesture handler across recompositions. The same onClose
                        // is passed to the close button at the end of the row.
                        ComposeModifier boxModifier = ModifierEffects.clickable(PointerInputs.pointerInput(background, unit, (PointerInputEventHandler) gestureHandler), false, null, onClose, 15);
                        ComposerState boxPolicy = Boxes.boxPolicy(AppUtil.center, false);
                        // The following steps open a Box layout node. It is created only while the
                        // composer is inserting; otherwise the existing node is reused. Its
                        // measure policy, composition locals, compound key hash and materialized
                        // modifier are then written in that order. The node stays open until the
                        // matching end(true) near the end of this branch.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        ComposeModifier boxMaterialized = ComposeUtils.materializeModifier(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = LayoutScope.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
                        NodeSetter setLocalMap = LayoutScope.setCompositionLocalMap;
                        NodeUpdater.set(setLocalMap, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        NodeSetter setKeyHash = LayoutScope.setCompositeKeyHash;
                        NodeUpdater.set(setKeyHash, composer, boxedKeyHash);
                        NodeUpdater.commitKeyHash(composer);
                        NodeSetter setModifier = LayoutScope.setModifier;
                        NodeUpdater.set(setModifier, composer, boxMaterialized);
                        AppUtil boxScope = AppUtil.boxScope;
                        // A second slot-cached handler over the same two states, attached as a
                        // layer element to the image so taps on the image are handled apart from
                        // the backdrop's clickable.
                        Object tapHandler = composer.rememberedValue();
                        if (tapHandler == empty) {
                            tapHandler = new ToastTransformerT(viewerState, controlsState);
                            composer.updateRememberedValue(tapHandler);
                        }
                        AppUiUtils.loadImage(session, null, fillMaxSize.then(new LayerElement((ActionCallback2) tapHandler)), ComposeUnits.fit, composer, 1573296);
                        // The action row is placed at the box's top-end corner, with 12 of padding
                        // on every side and 8 between buttons. With three buttons that adds two
                        // gaps of 8.
                        ComposeModifier rowModifier = UiTokens.paddingAll(boxScope.alignWith(baseModifier, AppUtil.topEnd), 12.0F);
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), AppUtil.top, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocalMap = composer.currentLocalMap();
                        ComposeModifier rowMaterialized = ComposeUtils.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                        NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                        NodeKeys.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, rowMaterialized);
                        // The coroutine scope and the busy flag are each remembered once. The save
                        // and share handlers share both, so one busy flag covers both actions.
                        Object scopeValue = composer.rememberedValue();
                        if (scopeValue == empty) {
                            scopeValue = ModifierEffects.rememberScope(composer);
                            composer.updateRememberedValue(scopeValue);
                        }
                        ScopeHandle scope = (ScopeHandle) scopeValue;
                        Object busyValue = composer.rememberedValue();
                        if (busyValue == empty) {
                            busyValue = StateFactoryKt.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(busyValue);
                        }
                        MutableState busyState = (MutableState) busyValue;
                        IconSpec downloadIcon = IconsUtil.downloadIcon;
                        // The download vector is built from its path only on first use and stored
                        // in a static field, so later compositions and other instances reuse the
                        // same IconSpec.
                        if (downloadIcon == null) {
                            IconBuilder builder = new IconBuilder("Filled.Download", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.fillType;
                            SolidBrush brush = new SolidBrush(ColorValue.black);
                            PathBuilder path = new PathBuilder((byte) 2);
                            path.moveTo(5.0F, 20.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineTo(5.0F);
                            path.verticalLineTo(20.0F);
                            path.close();
                            path.moveTo(19.0F, 9.0F);
                            path.horizontalLineToRelative(-4.0F);
                            path.verticalLineTo(3.0F);
                            path.horizontalLineTo(9.0F);
                            path.verticalLineToRelative(6.0F);
                            path.horizontalLineTo(5.0F);
                            path.lineToRelative(7.0F, 7.0F);
                            path.lineTo(19.0F, 9.0F);
                            path.close();
                            IconBuilder.addPath(builder, path.nodes, 0, brush);
                            downloadIcon = builder.build();
                            IconsUtil.downloadIcon = downloadIcon;
                        }
                        String saveLabel = Strings.stringResource(R.string.picture_save, composer);
                        boolean saveBusy = (Boolean) busyState.getValue();
                        // The save handler is rebuilt whenever the scope, context, target or
                        // resources instance changes, or when the slot is still empty. Otherwise
                        // the handler from an earlier composition is reused.
                        boolean saveChanged = composer.changedInstance(scope) | composer.changedInstance(context);
                        Object target = this.sixthCapture;
                        boolean saveInputsChanged = saveChanged | composer.changedInstance(target) | composer.changedInstance(resources);
                        Object onSave = composer.rememberedValue();
                        if (saveInputsChanged || onSave == empty) {
                            onSave = new ImageActionHandler(resources, context, scope, busyState, target);
                            composer.updateRememberedValue(onSave);
                        }
                        // Save and share both show the current busy value. When one handler sets
                        // the shared flag, both buttons pick it up on the next recomposition.
                        ProfileComponents.actionButton(downloadIcon, saveLabel, saveBusy, (ValueProvider) onSave, composer, 0);
                        IconSpec shareIcon = IconsUtil.shareIcon;
                        if (shareIcon == null) {
                            IconBuilder builder = new IconBuilder("Filled.Share", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.fillType;
                            SolidBrush brush = new SolidBrush(ColorValue.black);
                            PathBuilder path = NumberFormatter.startPath(18.0F, 16.08F);
                            path.curveToRelative(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
                            path.lineTo(8.91F, 12.7F);
                            path.curveToRelative(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
                            path.reflectiveCurveToRelative(-0.04F, -0.47F, -0.09F, -0.7F);
                            path.lineToRelative(7.05F, -4.11F);
                            path.curveToRelative(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
                            path.curveToRelative(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                            path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                            path.reflectiveCurveToRelative(-3.0F, 1.34F, -3.0F, 3.0F);
                            path.curveToRelative(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
                            path.lineTo(8.04F, 9.81F);
                            path.curveTo(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
                            path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                            path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                            path.curveToRelative(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
                            path.lineToRelative(7.12F, 4.16F);
                            path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                            path.curveToRelative(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
                            path.curveToRelative(1.61F, 0.0F, 2.92F, -1.31F, 2.92F, -2.92F);
                            path.reflectiveCurveToRelative(-1.31F, -2.92F, -2.92F, -2.92F);
                            path.close();
                            IconBuilder.addPath(builder, path.nodes, 0, brush);
                            shareIcon = builder.build();
                            IconsUtil.shareIcon = shareIcon;
                        }
                        String shareLabel = Strings.stringResource(R.string.share, composer);
                        boolean shareBusy = (Boolean) busyState.getValue();
                        // Share uses the same four change checks as save, but builds
                        // ImageActionHandler through its other constructor with the arguments in a
                        // different order.
                        boolean shareInputsChanged = composer.changedInstance(scope) | composer.changedInstance(context) | composer.changedInstance(target) | composer.changedInstance(resources);
                        Object onShare = composer.rememberedValue();
                        if (shareInputsChanged || onShare == empty) {
                            onShare = new ImageActionHandler(context, scope, busyState, target, resources);
                            composer.updateRememberedValue(onShare);
                        }
                        ProfileComponents.actionButton(shareIcon, shareLabel, shareBusy, (ValueProvider) onShare, composer, 0);
                        // The close button is always shown as not busy, and it runs the same
                        // onClose as a tap on the backdrop.
                        ProfileComponents.actionButton(IconsUtil.closeIcon(), Strings.stringResource(R.string.close, composer), false, onClose, composer, 384);
                        // The two end(true) calls close the row node first and then the box node,
                        // in reverse of the order they were opened.
                        composer.end(true);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    MutableState controlsVisible = (MutableState) third;
                    VideoTrack track = (VideoTrack) first;
                    EglBase eglBase = (EglBase) fourth;
                    String title = (String) fifth;
                    CallState callState = (CallState) sixth;
                    ActionCallback2 onToggleSound = (ActionCallback2) seventh;
                    ValueProvider onLeaveFullScreen = (ValueProvider) second;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Same skip test as case 0: changed = 2 skips the body when the composer
                    // allows it, and changed = 0 or 1 runs it.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The current View is read from a composition local. The disposable effect
                        // is keyed on that view, and its ViewListener is rebuilt when a different
                        // View instance arrives.
                        View view = (View) composer.consume(ModifierKeys.localView);
                        boolean viewChanged = composer.changedInstance(view);
                        Object viewEffect = composer.rememberedValue();
                        if (viewChanged || viewEffect == empty) {
                            viewEffect = new ViewListener(view, (byte) 1);
                            composer.updateRememberedValue(viewEffect);
                        }
                        EffectsUtil.disposableEffect(view, (ActionCallback2) viewEffect, composer);
                        FillElement fillMaxSize = SizeModifiers.fillMaxSize;
                        long black = ColorValue.black;
                        RectangleShape rectangle = RectangleShape.INSTANCE;
                        ComposeModifier background = BackgroundModifiers.background(fillMaxSize, black, rectangle);
                        // The interaction source and the visibility toggle are remembered once, so
                        // tapping anywhere on the black backdrop flips controlsVisible through the
                        // same StateWatcher for the life of this slot.
                        Object interactionValue = composer.rememberedValue();
                        if (interactionValue == empty) {
                            interactionValue = new TextShape();
                            composer.updateRememberedValue(interactionValue);
                        }
                        TextShape interactionSource = (TextShape) interactionValue;
                        Object toggleControls = composer.rememberedValue();
                        if (toggleControls == empty) {
                            toggleControls = new StateWatcher(controlsVisible, (byte) 3);
                            composer.updateRememberedValue(toggleControls);
                        }
                        ComposeModifier boxModifier = ModifierEffects.clickableWithSource(background, interactionSource, null, false, null, (ValueProvider) toggleControls, 28);
                        ComposerState boxPolicy = Boxes.boxPolicy(AppUtil.topStart, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        ComposeModifier boxMaterialized = ComposeUtils.materializeModifier(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = LayoutScope.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
                        NodeSetter setLocalMap = LayoutScope.setCompositionLocalMap;
                        NodeUpdater.set(setLocalMap, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        NodeSetter setKeyHash = LayoutScope.setCompositeKeyHash;
                        NodeUpdater.set(setKeyHash, composer, boxedKeyHash);
                        NodeUpdater.commitKeyHash(composer);
                        NodeSetter setModifier = LayoutScope.setModifier;
                        NodeUpdater.set(setModifier, composer, boxMaterialized);
                        // The video renderer fills the whole box. Because it is emitted before the
                        // optional bar, the bar is laid out on top of the video at the box's
                        // top-start.
                        VideoRendering.VideoRenderer(384, 120, null, composer, fillMaxSize, eglBase, track);
                        // The bar exists only while controlsVisible is true. Each branch opens a
                        // replace group with its own key, so moving between showing and hiding the
                        // bar replaces that group rather than misaligning the slots that follow.
                        if ((Boolean) controlsVisible.getValue()) {
                            composer.startReplaceGroup(1017256027);
                            // The bar spans the full width over a translucent fill, with symmetric
                            // padding of 16 and 10, and its children are centred vertically with
                            // 10 between them.
                            ComposeModifier barModifier = UiTokens.paddingSymmetric(BackgroundModifiers.background(SizeModifiers.fillMaxWidth(baseModifier, 1.0F), FloatMath.colorOfArgb(1711276032), rectangle), 16.0F, 10.0F);
                            VerticalBias centerVertically = AppUtil.centerVertically;
                            RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(10.0F, new TransferCurve((byte) 1)), centerVertically, composer, 54);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap rowLocalMap = composer.currentLocalMap();
                            ComposeModifier rowMaterialized = ComposeUtils.materializeModifier(composer, barModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                            NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                            NodeKeys.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                            NodeUpdater.set(setModifier, composer, rowMaterialized);
                            long white = ColorValue.white;
                            FontWeightValue weight = FontWeightValue.medium;
                            long fontSize = ColorHelper.sp(16);
                            Texts.text(title, new FloatBooleanElement(1.0F, true), white, fontSize, null, weight, 0L, null, 0L, 0, false, 1, 0, null, composer,
                                    1597824, 24576, 245672);
                            // Both audio values are read directly from callState. The sound button
                            // appears only when watchAudio is non-null, and the empty replace
                            // group in the else branch keeps the group layout the same either way.
                            AudioTrack audioTrack = callState.watchAudio;
                            boolean muted = callState.watchMuted;
                            if (audioTrack != null) {
                                composer.startReplaceGroup(-385280201);
                                // With muted true, the button shows the volume-off icon, the
                                // stream_sound_on label and mutedColor. With muted false, it shows
                                // the volume-up icon, stream_sound_off and defaultColor.
                                IconSpec soundIcon = muted ? Icons.getVolumeOff() : VolumeIcons.getVolumeUpIcon();
                                String soundLabel = Strings.stringResource(muted ? R.string.stream_sound_on : R.string.stream_sound_off, composer);
                                long soundColor = muted ? ColorPalette.mutedColor : ColorPalette.defaultColor;
                                // The sound handler is rebuilt when either the callback or the
                                // call state instance changes, and it wraps both so a tap can act
                                // on the current call state.
                                boolean soundChanged = composer.changed(onToggleSound) | composer.changedInstance(callState);
                                Object toggleSound = composer.rememberedValue();
                                if (soundChanged || toggleSound == empty) {
                                    toggleSound = new ToggleCallbackAction(onToggleSound, callState, (byte) 2);
                                    composer.updateRememberedValue(toggleSound);
                                }
                                ShareScreenKt.ControlButton(soundIcon, soundLabel, soundColor, (ValueProvider) toggleSound, composer, 0);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-384887152);
                                composer.end(false);
                            }
                            // The full-screen-exit vector is built once and kept in a static
                            // field, in the same way as the download and share icons.
                            IconSpec exitIcon = ColorHelper.fullscreenExitIcon;
                            if (exitIcon == null) {
                                IconBuilder builder = new IconBuilder("Filled.FullscreenExit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = PathDefaults.fillType;
                                SolidBrush brush = new SolidBrush(black);
                                PathBuilder path = new PathBuilder((byte) 2);
                                path.moveTo(5.0F, 16.0F);
                                path.horizontalLineToRelative(3.0F);
                                path.verticalLineToRelative(3.0F);
                                path.horizontalLineToRelative(2.0F);
                                path.verticalLineToRelative(-5.0F);
                                path.lineTo(5.0F, 14.0F);
                                path.verticalLineToRelative(2.0F);
                                path.close();
                                path.moveTo(8.0F, 8.0F);
                                path.lineTo(5.0F, 8.0F);
                                path.verticalLineToRelative(2.0F);
                                path.horizontalLineToRelative(5.0F);
                                path.lineTo(10.0F, 5.0F);
                                path.lineTo(8.0F, 5.0F);
                                path.verticalLineToRelative(3.0F);
                                path.close();
                                path.moveTo(14.0F, 19.0F);
                                path.horizontalLineToRelative(2.0F);
                                path.verticalLineToRelative(-3.0F);
                                path.horizontalLineToRelative(3.0F);
                                path.verticalLineToRelative(-2.0F);
                                path.horizontalLineToRelative(-5.0F);
                                path.verticalLineToRelative(5.0F);
                                path.close();
                                path.moveTo(16.0F, 8.0F);
                                path.lineTo(16.0F, 5.0F);
                                path.horizontalLineToRelative(-2.0F);
                                path.verticalLineToRelative(5.0F);
                                path.horizontalLineToRelative(5.0F);
                                path.lineTo(19.0F, 8.0F);
                                path.horizontalLineToRelative(-3.0F);
                                path.close();
                                IconBuilder.addPath(builder, path.nodes, 0, brush);
                                exitIcon = builder.build();
                                ColorHelper.fullscreenExitIcon = exitIcon;
                            }
                            ShareScreenKt.ControlButton(exitIcon, Strings.stringResource(R.string.stream_leave_full_screen, composer), ColorPalette.defaultColor, onLeaveFullScreen, composer, 0);
                            // end(true) closes the bar's row node and end(false) closes the
                            // replace group around it. The end(true) after the if/else closes the
                            // box that holds the video.
                            composer.end(true);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1018273199);
                            composer.end(false);
                        }
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    LoginUiState loginUiState = (LoginUiState) first;
                    AvatarState serverState = (AvatarState) third;
                    ValueProvider valueProvider = (ValueProvider) second;
                    ActionCallback2 actionCallback2 = (ActionCallback2) fourth;
                    ValueProvider valueProvider2 = (ValueProvider) fifth;
                    ValueProvider valueProvider3 = (ValueProvider) sixth;
                    ValueProvider valueProvider4 = (ValueProvider) seventh;
                    Composer composer = (Composer) obj;
                    // Forwards the seven captures to avatarScreen with flags derived from a fixed
                    // constant through updateChangedFlags, so no skip decision is made here.
                    ChannelScreens.avatarScreen(loginUiState, serverState, valueProvider, actionCallback2, valueProvider2, valueProvider3, valueProvider4, composer, ComposerUtils.updateChangedFlags(65));
                    return unit;
                }
            case 3:
                {
                    UpdateState updateState = (UpdateState) first;
                    ValueProvider valueProvider = (ValueProvider) second;
                    ValueProvider valueProvider2 = (ValueProvider) third;
                    ValueProvider valueProvider3 = (ValueProvider) fourth;
                    ValueProvider valueProvider4 = (ValueProvider) fifth;
                    ValueProvider valueProvider5 = (ValueProvider) sixth;
                    ActionCallback2 actionCallback2 = (ActionCallback2) seventh;
                    Composer composer = (Composer) obj;
                    // Forwards to updateDialog in constructor order. As in case 2, obj2 is not
                    // consulted.
                    UpdateDialogs.updateDialog(updateState, valueProvider, valueProvider2, valueProvider3, valueProvider4, valueProvider5, actionCallback2, composer, ComposerUtils.updateChangedFlags(49));
                    return unit;
                }
            case 4:
                {
                    ChannelUpdate channelUpdate = (ChannelUpdate) first;
                    ChannelSettings channelSettings = (ChannelSettings) third;
                    List list = (List) fourth;
                    String str = (String) fifth;
                    ActionCallback2 actionCallback2 = (ActionCallback2) sixth;
                    ValueProvider valueProvider = (ValueProvider) second;
                    ValueProvider valueProvider2 = (ValueProvider) seventh;
                    Composer composer = (Composer) obj;
                    // Passes the channel captures through to channelEditor with fixed flags.
                    ModifierHelpers.channelEditor(channelUpdate, channelSettings, list, str, actionCallback2, valueProvider, valueProvider2, composer, ComposerUtils.updateChangedFlags(1572865));
                    return unit;
                }
            case 5:
                {
                    UiState uiState = (UiState) second;
                    MessageTarget chatSelection = (MessageTarget) first;
                    ActionCallback2 actionCallback2 = (ActionCallback2) third;
                    ActionCallback2 actionCallback22 = (ActionCallback2) fourth;
                    ComposableLambda composableLambda = (ComposableLambda) fifth;
                    ComposableLambda composableLambda2 = (ComposableLambda) sixth;
                    ComposeModifier composeModifier = (ComposeModifier) seventh;
                    Composer composer = (Composer) obj;
                    // Passes the state, selection, two callbacks, two nested composable lambdas
                    // and the modifier to ChatLayout.
                    ChatScreenKt.ChatLayout(uiState, chatSelection, actionCallback2, actionCallback22, composableLambda, composableLambda2, composeModifier, composer, ComposerUtils.updateChangedFlags(1573257));
                    return unit;
                }
            case 6:
                {
                    MutableState titleState = (MutableState) third;
                    MutableState textState = (MutableState) second;
                    ChannelEntry channelEntry = (ChannelEntry) first;
                    MutableState optionState = (MutableState) fourth;
                    MutableState countState = (MutableState) fifth;
                    MutableState openState = (MutableState) sixth;
                    MutableState resultState = (MutableState) seventh;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // The condition is the same as in the other branches: the ternary gives true
                    // unless the mask's low two bits are 2, and false otherwise.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        // Only the title, text, option and count states and the entry are
                        // compared. A new openState or resultState instance alone does not rebuild
                        // the stored updater.
                        boolean inputsChanged = composer.changed(titleState) | composer.changed(textState) | composer.changedInstance(channelEntry) | composer.changed(optionState) | composer.changed(countState);
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == empty) {
                            // The updater captures all seven values and is stored before it is
                            // used, so the next composition finds it in the slot.
                            ChatRoomUpdater updater = new ChatRoomUpdater(channelEntry, openState, titleState, textState, optionState, countState, resultState, (byte) 2);
                            composer.updateRememberedValue(updater);
                            onClick = updater;
                        }
                        // The button's content comes from a shared composable in AppUiUtils. Only
                        // the click handler differs between compositions.
                        LoginComponents.button((ValueProvider) onClick, null, false, null, null, null, AppUiUtils.messageButtonContent, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ActionCallback2 onSettings = (ActionCallback2) second;
                    MutableState menuExpanded = (MutableState) third;
                    List servers = (List) first;
                    UiState uiState = (UiState) fourth;
                    String currentServer = (String) fifth;
                    MutableState selectionState = (MutableState) sixth;
                    MutableState settingsState = (MutableState) seventh;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Same skip test as the other emitting branches. When it skips, none of the
                    // chip, menu or settings handlers are touched.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        String disconnectLabel = Strings.stringResource(R.string.disconnect, composer);
                        // The disconnect handler is rebuilt only when the CallActions.INSTANCE
                        // reference differs from the one seen before, or when the slot is empty.
                        boolean actionsChanged = composer.changedInstance(CallActions.INSTANCE);
                        Object onDisconnect = composer.rememberedValue();
                        if (actionsChanged || onDisconnect == empty) {
                            onDisconnect = new LazyValueProvider((byte) 20);
                            composer.updateRememberedValue(onDisconnect);
                        }
                        VoiceControlPanels.showLabelChip(disconnectLabel, (ValueProvider) onDisconnect, composer, 0);
                        // A spacer of height 14 separates the disconnect chip from the servers box
                        // below it.
                        Spacers.spacer(composer, SizeModifiers.height(baseModifier, 14.0F));
                        ComposerState boxPolicy = Boxes.boxPolicy(AppUtil.topStart, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        // The box uses the bare modifier and wraps the servers icon button and the
                        // dropdown, which keeps the menu in the same parent as the button that
                        // opens it.
                        ComposeModifier boxMaterialized = ComposeUtils.materializeModifier(composer, baseModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(LayoutScope.setMeasurePolicy, composer, boxPolicy);
                        NodeUpdater.set(LayoutScope.setCompositionLocalMap, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        NodeUpdater.set(LayoutScope.setCompositeKeyHash, composer, boxedKeyHash);
                        NodeUpdater.commitKeyHash(composer);
                        NodeUpdater.set(LayoutScope.setModifier, composer, boxMaterialized);
                        IconSpec serversIcon = IconsUtil.serversIcon();
                        String serversLabel = Strings.stringResource(R.string.servers, composer);
                        // Opening and dismissing the menu each use a StateAction over menuExpanded
                        // with a different mode byte. Both are remembered once, so they keep the
                        // menuExpanded captured at first composition.
                        Object onOpenMenu = composer.rememberedValue();
                        if (onOpenMenu == empty) {
                            onOpenMenu = new StateAction(menuExpanded, (byte) 9);
                            composer.updateRememberedValue(onOpenMenu);
                        }
                        VoiceControlPanels.showIconButton(serversIcon, serversLabel, (ValueProvider) onOpenMenu, composer, 384);
                        // The menu's expanded flag is read from menuExpanded on each composition,
                        // so writes made by either StateAction show up on the next recomposition.
                        boolean expanded = (Boolean) menuExpanded.getValue();
                        Object onDismissValue = composer.rememberedValue();
                        if (onDismissValue == empty) {
                            onDismissValue = new StateAction(menuExpanded, (byte) 10);
                            composer.updateRememberedValue(onDismissValue);
                        }
                        ValueProvider onDismiss = (ValueProvider) onDismissValue;
                        RoundedCornerShape menuShape = Shapes.rounded(16.0F);
                        long menuBackground = ColorDefaults.menuBackground;
                        long menuBorder = ColorDefaults.menuBorder;
                        // The dropdown has a rounded shape with radius 16, an elevation-like value
                        // of 12 and a 1-wide border. Its items come from a ServerListContent
                        // wrapped in a keyed composable lambda, which also receives menuExpanded
                        // so choosing a server can close the menu.
                        SwitchControl.dropdownMenu(expanded, onDismiss, null, 0L, null, null, menuShape, menuBackground, 12.0F, new BorderState(1.0F, new SolidBrush(menuBorder)),
                                CertificateCleaner.composableLambda(-169583656, new ServerListContent(servers, uiState, currentServer, menuExpanded, selectionState), composer), composer, 805306416, 48, 316);
                        // Closes the box node, so the settings button that follows is a sibling of
                        // the box rather than its child.
                        composer.end(true);
                        // The settings handler is rebuilt only when onSettings changes.
                        // settingsState is captured but not compared, so it stays fixed from the
                        // time the handler was built.
                        boolean settingsChanged = composer.changed(onSettings);
                        Object onOpenSettings = composer.rememberedValue();
                        if (settingsChanged || onOpenSettings == empty) {
                            onOpenSettings = new SettingAction(onSettings, settingsState, (byte) 3);
                            composer.updateRememberedValue(onOpenSettings);
                        }
                        VoiceControlPanels.showSettingsButton((ValueProvider) onOpenSettings, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
