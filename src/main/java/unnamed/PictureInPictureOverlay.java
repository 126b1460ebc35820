/*
 * Draws a resizable picture-in-picture panel inside a BoxWithConstraints as a column of two nodes.
 * The first is a rounded, bordered black box sized from the available width, showing the remote
 * video track and an optional centered status label. The second is a thin full-width handle whose
 * pointer input is a remembered DragHandler. DragHandler shares the remembered height state, the
 * offset and height states, the max state and the preferences, which is how drags feed back into
 * the next composition. The handle shows a small icon once the shared height state is pulled below
 * -56, and a colored pill otherwise.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.shengqiao.ts.debug.R;

import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

public final class PictureInPictureOverlay implements ComposableFunction3 {
    public final MutableState widthState;
    public final FloatParcelable offsetState;
    public final SharedPreferences preferences;
    public final MutableState hiddenState;
    public final FloatParcelable heightState;
    public final VideoTrack videoTrack;
    public final EglBase eglBase;
    public final CallState streamInfo;
    public final float maxWidthDp;
    public final float dragStartY;
    public final MutableState maxState;

    public PictureInPictureOverlay(float maxWidthDp, MutableState widthState, FloatParcelable offsetState, SharedPreferences preferences, float dragStartY, VideoTrack videoTrack, EglBase eglBase, CallState streamInfo, MutableState hiddenState, FloatParcelable heightState, MutableState maxState) {
        this.maxWidthDp = maxWidthDp;
        this.widthState = widthState;
        this.offsetState = offsetState;
        this.preferences = preferences;
        this.dragStartY = dragStartY;
        this.videoTrack = videoTrack;
        this.eglBase = eglBase;
        this.streamInfo = streamInfo;
        this.hiddenState = hiddenState;
        this.heightState = heightState;
        this.maxState = maxState;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        // Bits 1 and 2 of changed describe the scope argument; if neither is set, whether the
        // scope changed is asked of the composer and recorded as 4 (changed) or 2 (unchanged).
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int intValue = (Integer) changedObject;
        Alignment contentAlignment = AppUtil.center;
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        // The body runs unless the masked flags say nothing relevant changed and skipping is
        // allowed; otherwise the else branch skips the whole group so the previous layout is kept.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
            Density density = BoxWithConstraints.density;
            long constraints = BoxWithConstraints.constraints;
            // An unbounded parent yields an infinite width, which then makes the width ratio
            // infinite, so only the 0.75 × maxWidthDp cap limits the panel.
            float availableWidth = Constraints.hasBoundedWidth(constraints) ? density.toDp(Constraints.getMaxWidth(constraints)) : Float.POSITIVE_INFINITY;
            MutableState widthState = this.widthState;
            // Example: 360 dp available and a widthState of 1.5 give 240; with maxWidthDp 400 the
            // ceiling is max(96, min(240, 300)) = 240.
            float floatValue = availableWidth / ((Number) widthState.getValue()).floatValue();
            float maxWidth = this.maxWidthDp;
            float max = Math.max(96.0f, Math.min(floatValue, 0.75f * maxWidth));
            FloatParcelable offsetState = this.offsetState;
            // With no positive stored offset the default is min(ratio, 0.4 × maxWidthDp), e.g.
            // min(240, 160) = 160 in the example above; either way the value is passed with the
            // bounds 96 and max, so the ceiling never drops below the 96 dp floor.
            float height = StateFactoryKt.coerceIn(offsetState.getFloatValue() > 0.0f ? offsetState.getFloatValue() : Math.min(floatValue, maxWidth * 0.4f), 96.0f, max);
            // Remembered float state seeded with this height; it is handed to DragHandler below so
            // a drag can change the size without waiting for the stored offset.
            MutableState rememberFloatState = StateFactoryKt.rememberFloatState(height, composer);
            // Outer column: video box on top, resize handle below
            ColumnPolicy columnMeasurePolicy = ColumnUtil.columnPolicy(CertificateCleaner.columnTop, AppUtil.start, composer, 0);
            // Each layout node is emitted the same way: capture the key hash, local map and
            // materialized modifier, then create the node on first insertion or reuse the existing
            // one when recomposing.
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentLocalMap();
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            ComposeModifier materializeModifier = FloatMath.materializeModifier(composer, modifier);
            composer.startReusableNode();
            NodeFactory constructor = LayoutNode.nodeFactory;
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutScope.setMeasurePolicy;
            // Measure policy, composition locals and key hash must be written to the node before
            // its modifier, matching the order used for the two nested nodes further down.
            NodeUpdater.set(setMeasurePolicy, composer, columnMeasurePolicy);
            NodeSetter setCompositionLocalMap = LayoutScope.setCompositionLocalMap;
            NodeUpdater.set(setCompositionLocalMap, composer, currentCompositionLocalMap);
            NodeSetter setCompositeKeyHash = LayoutScope.setCompositeKeyHash;
            NodeUpdater.set(setCompositeKeyHash, composer, Integer.valueOf(compoundKeyHash));
            NodeUpdater.applyPending(composer);
            NodeSetter setModifier = LayoutScope.setModifier;
            NodeUpdater.set(setModifier, composer, materializeModifier);
            // Clipping happens before the background and border so the black fill and the 1 dp
            // outline both follow the 8 dp rounded corners.
            ComposeModifier clipped = FloatMath.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), height), Shapes.rounded(8.0f));
            long black = ColorValue.black;
            RectangleShape rectangle = ShapeModifiers.rectangle;
            ComposeModifier bordered = ShapeModifiers.border(BackgroundModifiers.background(clipped, black, rectangle), 1.0f, FloatMath.color(654311423), Shapes.rounded(8.0f));
            // Box policy aligned top-start; children of this box are the video surface and the
            // status label, which overlay each other.
            LayoutPolicy boxMeasurePolicy = Boxes.boxPolicy(AppUtil.topStart, false);
            int compoundKeyHash2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap2 = composer.currentLocalMap();
            ComposeModifier materializeModifier2 = FloatMath.materializeModifier(composer, bordered);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxMeasurePolicy);
            NodeUpdater.set(setCompositionLocalMap, composer, currentCompositionLocalMap2);
            Outlines.setCompositeKeyHash(compoundKeyHash2, composer, setCompositeKeyHash, composer);
            NodeUpdater.set(setModifier, composer, materializeModifier2);
            AppUtil scope = AppUtil.boxScope;
            VideoTrack videoTrack = this.videoTrack;
            EmptyMarker empty = SharedHolder.defaultStyle;
            // Video is drawn only while a track exists and the hidden flag is false; both branches
            // open and close a group with a distinct key so the slot table stays aligned when the
            // branch flips.
            if (videoTrack != null && !(Boolean) this.hiddenState.getValue()) {
                composer.startReplaceableGroup(1701059386);
                FillElement fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                // The toggle action is created on the first composition of this slot and reused
                // afterwards; no key is checked, so it keeps the widthState it captured first.
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == empty) {
                    rememberedValue = new VisibilityToggleAction(widthState, (byte) 12);
                    composer.updateRememberedValue(rememberedValue);
                }
                VideoRendering.VideoRenderer(196992, 88, (ComposableLambda) rememberedValue, composer, fillMaxSize, this.eglBase, videoTrack);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(1701215068);
                composer.end(false);
            }
            CallState callState = this.streamInfo;
            // The status label appears only for a non-empty watchStatus, centered in the video box
            // on a translucent rounded background with 14 × 8 dp padding.
            if (callState.watchStatus.length() > 0) {
                composer.startReplaceableGroup(1701307603);
                String watchStatus = callState.watchStatus;
                long textColor = ColorValue.white;
                long sp = TextUnits.sp(14);
                ComposeComponents.RenderText(watchStatus, PaddingModifiers.paddingXY(BackgroundModifiers.background(FloatMath.clip(scope.alignWith(modifier, contentAlignment), Shapes.rounded(8.0f)), FloatMath.color(2566914048L), rectangle), 14.0f, 8.0f), textColor, sp,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262120);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(1701645596);
                composer.end(false);
            }
            // Closes the video box node, so the nodes that follow become the second child of the
            // column.
            composer.end(true);
            // Remembered float starting at 0, owned by this composition and passed to DragHandler
            // together with the shared height state.
            Object nextSlot = composer.rememberedValue();
            if (nextSlot == empty) {
                nextSlot = new FloatParcelable(0.0f);
                composer.updateRememberedValue(nextSlot);
            }
            FloatParcelable floatParcelable = (FloatParcelable) nextSlot;
            FloatParcelable heightState = this.heightState;
            // The shared height state going below -56 switches the handle from the pill to the
            // mini icon.
            boolean showMiniIcon = heightState.getFloatValue() < -56.0f;
            String resizeLabel = StringResources.stringResource(R.string.stream_resize, composer);
            ComposeModifier handleModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 22.0f);
            // The semantics action is rebuilt when the localized resize label changes, so
            // accessibility always reads the current string.
            boolean labelChanged = composer.changed(resizeLabel);
            Object nextSlot2 = composer.rememberedValue();
            if (labelChanged || nextSlot2 == empty) {
                nextSlot2 = new StringAction(resizeLabel, (byte) 8);
                composer.updateRememberedValue(nextSlot2);
            }
            ComposeModifier semantics = Semantics.semantics(handleModifier, false, (ActionCallback2) nextSlot2);
            Float maxKey = max;
            // DragHandler is recreated when the remembered height state, the preferences instance,
            // dragStartY or max change; otherwise the same handler instance is reused across
            // recompositions.
            boolean changed2 = composer.changed(rememberFloatState);
            SharedPreferences sharedPreferences = this.preferences;
            boolean changed3 = changed2 | composer.changedInstance(sharedPreferences);
            float dragStartY = this.dragStartY;
            boolean changed4 = changed3 | composer.changed(dragStartY) | composer.changed(max);
            Object nextSlot3 = composer.rememberedValue();
            if (changed4 || nextSlot3 == empty) {
                nextSlot3 = new DragHandler(rememberFloatState, floatParcelable, sharedPreferences, heightState, this.maxState, offsetState, dragStartY, max);
                composer.updateRememberedValue(nextSlot3);
            }
            // max is also the pointer-input key, so a new ceiling restarts the gesture handling
            // with the new handler.
            ComposeModifier pointerInput = PointerInputs.pointerInput(semantics, maxKey, (PointerInputEventHandler) nextSlot3);
            // Handle is a 22 dp tall full-width box that centers its single child.
            LayoutPolicy handleMeasurePolicy = Boxes.boxPolicy(contentAlignment, false);
            int compoundKeyHash3 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap3 = composer.currentLocalMap();
            ComposeModifier materializeModifier3 = FloatMath.materializeModifier(composer, pointerInput);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, handleMeasurePolicy);
            NodeUpdater.set(setCompositionLocalMap, composer, currentCompositionLocalMap3);
            Outlines.setCompositeKeyHash(compoundKeyHash3, composer, setCompositeKeyHash, composer);
            NodeUpdater.set(setModifier, composer, materializeModifier3);
            if (showMiniIcon) {
                composer.startReplaceableGroup(-1013944887);
                // The icon vector is built once and then stored in IconCache.icon, so later
                // compositions and other instances reuse it without rebuilding the path.
                IconSpec imageVector = IconCache.icon;
                if (imageVector == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PictureInPicture", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidColor solidColor = new SolidColor(black);
                    PathBuilder pathBuilder = new PathBuilder((byte) 2);
                    pathBuilder.moveTo(19.0f, 7.0f);
                    pathBuilder.horizontalLineToRelative(-8.0f);
                    pathBuilder.verticalLineToRelative(6.0f);
                    pathBuilder.horizontalLineToRelative(8.0f);
                    pathBuilder.lineTo(19.0f, 7.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(21.0f, 3.0f);
                    pathBuilder.lineTo(3.0f, 3.0f);
                    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.verticalLineToRelative(14.0f);
                    pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 1.98f, 2.0f, 1.98f);
                    pathBuilder.horizontalLineToRelative(18.0f);
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.88f, 2.0f, -1.98f);
                    pathBuilder.lineTo(23.0f, 5.0f);
                    pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(21.0f, 19.01f);
                    pathBuilder.lineTo(3.0f, 19.01f);
                    pathBuilder.lineTo(3.0f, 4.98f);
                    pathBuilder.horizontalLineToRelative(18.0f);
                    pathBuilder.verticalLineToRelative(14.03f);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, solidColor);
                    imageVector = builder.build();
                    IconCache.icon = imageVector;
                }
                String stringResource = StringResources.stringResource(R.string.stream_mini, composer);
                long accentColor = ThemeColors.accentColor;
                // Drawn at 20 dp in the accent color with the localized mini-mode description.
                IconButtons.icon(imageVector, stringResource, SizeModifiers.size(modifier, 20.0f), accentColor, composer, 384, 0);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(660033779);
                // A 40 × 4 dp capsule whose color is muted only while the shared height state is
                // exactly 0 and accented for any other value.
                Boxes.box(BackgroundModifiers.background(FloatMath.clip(SizeModifiers.size(modifier, 40.0f, 4.0f), Shapes.circle), heightState.getFloatValue() == 0.0f ? ThemeColors.textMuted : ThemeColors.accentColor, rectangle), composer, 0);
                composer.end(false);
            }
            // The first end closes the handle box and the second closes the outer column,
            // balancing the two remaining startReusableNode calls.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
