/*
 * Composable bodies for two call-screen cards, plus the layout lambdas they need. cameraPreview
 * and streamViewer each open a replace group and lay out a padded card column. The column holds a
 * header row of control buttons, then the video. streamViewer wraps its resizable video overlay in
 * a StreamViews of kind 0. Its measure step subcomposes a kind-1 instance to run the content with
 * the incoming constraints, then places the children through a kind-2 instance. Every start group
 * or startLayout is matched by an end call in the same branch, so that pairing must be kept when
 * editing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import app.shengqiao.ts.debug.R;

import java.util.List;

import org.webrtc.EglBase;

/**
 * The call screen's video cards: the preview of the own camera while it is shared, and the stream
 * watched. An instance is, by kind, a block they need: 0 measures a box whose content learns the
 * constraints (first, a three-argument content, run with a BoxWithConstraintsScope); 1 composes
 * that content (second holds the scope); 2 places the box's children at its top start corner.
 */
public final class StreamViews implements ComposableLambda, ActionCallback2 {
    /**
     * In the two-argument invoke, 0 selects the measure block and any other value runs the
     * composing branch; the one-argument invoke ignores it.
     */
    public final byte kind;
    /**
     * For kinds 0 and 1 this is the three-argument content; for kind 2 it is the MeasureResult
     * array of measured children.
     */
    public final Object first;
    /**
     * Only kind 1 uses it, holding the BoxWithConstraintsScope handed to the content; the other
     * kinds are built with null.
     */
    public Object second;

    public StreamViews(byte kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The shared camera's card, only while the camera is shared: buttons to show or hide the
     * preview (when previewVisible is not null), switch cameras, lock the rotation and stop, and
     * the preview itself, upright for rotation 0 or 180 and sideways else, while it is shown.
     */
    public static void cameraPreview(CallState stream, EglBase eglBase, ValueProvider onFlip, ValueProvider onStopShare, ActionCallback2 onRotateLock, int rotation,
            Boolean previewVisible, ActionCallback2 onTogglePreview, Composer composer, int changed) {
        composer.startReplaceGroup(-883137411);
        // When the share mode is not CAMERA, nothing is laid out, but the replace group is still
        // opened and closed.
        if (stream.sharing == ShareMode.CAMERA) {
            // The outer column of the card, closed by the second endNode below.
            ScreenParts.startLayout(composer, ColumnUtil.columnPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), AppUtil.start, composer, 0), card());
            // The header row, closed by the first endNode once its buttons are added.
            ScreenParts.startLayout(composer, RowUtil.rowPolicy(new SpacedArrangement(4.0F, new TransferCurve((byte) 1)), new VerticalBias(0.0F), composer, 0),
                    SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F));
            ComposeComponents.RenderText(StringResources.stringResource(R.string.notification_sharing_camera, composer), new FloatBooleanElement(1.0F, true),
                    ThemeColors.textPrimary, TextUnits.sp(15), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 262120);
            if (previewVisible != null) {
                // The click callback gets the inverse of the current flag, so a shown preview is
                // asked to hide and a hidden one to show.
                ShareScreenKt.ControlButton(IconCache.icon != null ? IconCache.icon : IconsUtil.serversIcon(), StringResources.stringResource(R.string.stream_mini, composer),
                        previewVisible ? ThemeColors.accentColor : ThemeColors.defaultColor, new ScreenParts((byte) 1, onTogglePreview, !previewVisible), composer, 0);
            }
            ShareScreenKt.ControlButton(IconsUtil.refreshIcon(), StringResources.stringResource(R.string.share, composer), ThemeColors.defaultColor, onFlip, composer, 0);
            // The lock button highlights while the rotation is locked, and its click passes the
            // opposite value to onRotateLock.
            ShareScreenKt.ControlButton(IconsUtil.lockIcon(), null, stream.rotateLocked ? ThemeColors.accentColor : ThemeColors.defaultColor,
                    new ScreenParts((byte) 1, onRotateLock, !stream.rotateLocked), composer, 0);
            ShareScreenKt.ControlButton(IconsUtil.closeIcon(), null, ThemeColors.mutedColor, onStopShare, composer, 0);
            composer.endNode();
            // A null previewVisible counts as hidden here, so without the toggle button the
            // preview is never drawn.
            if (Boolean.TRUE.equals(previewVisible) && stream.localVideo != null) {
                // Worked values: rotation 0 or 180 gives 3/4, and 90, 270 or -90 leave a remainder
                // and give 4/3.
                float ratio = rotation % 180 == 0 ? 3.0F / 4.0F : 4.0F / 3.0F;
                VideoRendering.VideoRenderer(0, 0, null, composer, SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F).then(new AspectRatioElement(ratio, false)),
                        eglBase, stream.localVideo);
            }
            composer.endNode();
        }
        composer.endReplaceGroup();
    }

    /**
     * The watched stream's card: its title with buttons for the sound (when it has sound), picture
     * in picture, the small view and stopping; the video with its resize handle
     * (PictureInPictureOverlay, its height kept in the "watchHeight" preference); and the volume.
     */
    public static void streamViewer(CallState stream, String title, EglBase eglBase, ValueProvider onStopWatching, ActionCallback2 onWatchMuted,
            ActionCallback2 onWatchVolume, ValueProvider onPictureInPicture, Composer composer, int changed) {
        composer.startReplaceGroup(-1205283004);
        Context context = (Context) composer.consume(ModifierKeys.localContext);
        EmptyMarker empty = SharedHolder.defaultStyle;
        Object prefsValue = composer.rememberedValue();
        if (prefsValue == empty) {
            prefsValue = context.getSharedPreferences("voice", 0);
            composer.updateRememberedValue(prefsValue);
        }
        SharedPreferences preferences = (SharedPreferences) prefsValue;
        // The remember calls read composer slots in a fixed order on every composition, so they
        // must not be reordered or made conditional. The aspect starts at 16/9.
        MutableState aspect = (MutableState) remember(composer, StateFactoryKt.mutableStateOf(16.0F / 9.0F));
        // The height is seeded once from the saved "watchHeight", or 0 when none is saved; later
        // compositions keep the remembered instance.
        FloatParcelable height = (FloatParcelable) remember(composer, new FloatParcelable(preferences.getFloat("watchHeight", 0.0F)));
        FloatParcelable dragOffset = (FloatParcelable) remember(composer, new FloatParcelable(0.0F));
        MutableState collapsed = (MutableState) remember(composer, StateFactoryKt.mutableStateOf(Boolean.FALSE));
        // The collapsed flag drives both the highlight of the mini button and whether the volume
        // slider appears.
        boolean small = (Boolean) collapsed.getValue();
        ScreenParts.startLayout(composer, ColumnUtil.columnPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), AppUtil.start, composer, 0), card());
        ScreenParts.startLayout(composer, RowUtil.rowPolicy(new SpacedArrangement(4.0F, new TransferCurve((byte) 1)), new VerticalBias(0.0F), composer, 0),
                SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F));
        ComposeComponents.RenderText(title, new FloatBooleanElement(1.0F, true), ThemeColors.textPrimary, TextUnits.sp(15), null, null, 0L, null, 0L, 0, false, 1, 0, null,
                composer, 0, 0, 262120);
        // The sound button is conditional, so it sits in its own replace group and does not shift
        // the slots of what follows.
        composer.startReplaceGroup(-1205281213);
        if (stream.watchAudio != null) {
            boolean muted = stream.watchMuted;
            // While muted, the button shows the volume-off icon, the muted colour and the "sound
            // on" label; unmuted, it shows the opposite.
            ShareScreenKt.ControlButton(muted ? Icons.getVolumeOff() : VolumeIcons.getVolumeUpIcon(),
                    StringResources.stringResource(muted ? R.string.stream_sound_on : R.string.stream_sound_off, composer), muted ? ThemeColors.mutedColor : ThemeColors.defaultColor,
                    new ToggleCallbackAction(onWatchMuted, stream, (byte) 2), composer, 0);
        }
        composer.endReplaceGroup();
        ShareScreenKt.ControlButton(IconCache.icon != null ? IconCache.icon : IconsUtil.serversIcon(), StringResources.stringResource(R.string.stream_leave_full_screen, composer),
                ThemeColors.defaultColor, onPictureInPicture, composer, 0);
        // The mini button highlights while collapsed; StateWatcher of kind 3 is given the
        // collapsed state to change on click.
        ShareScreenKt.ControlButton(MoveToNextKt.chevron(), StringResources.stringResource(R.string.stream_mini, composer), small ? ThemeColors.accentColor : ThemeColors.defaultColor,
                new StateWatcher(collapsed, (byte) 3), composer, 0);
        ShareScreenKt.ControlButton(IconsUtil.closeIcon(), null, ThemeColors.mutedColor, onStopWatching, composer, 0);
        composer.endNode();
        // The screen height in dp and the density are read on each composition and handed to the
        // overlay for sizing the video.
        float screenHeight = context.getResources().getConfiguration().screenHeightDp;
        float density = context.getResources().getDisplayMetrics().density;
        PictureInPictureOverlay overlay = new PictureInPictureOverlay(screenHeight, aspect, height, preferences, density, stream.watchVideo, eglBase, stream, collapsed,
                dragOffset, collapsed);
        // The overlay content runs inside a kind-0 StreamViews, so it is composed during
        // measurement and can see the width constraints.
        AnimationDefaults.layoutHost(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F),
                new StreamViews((byte) 0, CertificateCleaner.composableLambda(-1205279112, overlay, composer), null), composer, 0);
        composer.startReplaceGroup(-1205278251);
        // The slider maps volume over 0 to 1 and appears only for a stream with sound and only
        // while the card is not collapsed.
        if (stream.watchAudio != null && !small) {
            AppScreens.slider(stream.watchVolume, new FloatRange(0.0F, 1.0F), 0, onWatchVolume, composer, 0);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * The card frame shared by both cards: full width, panel background, corners rounded by 16 and
     * padding of 10 inside.
     */
    private static ComposeModifier card() {
        return UiTokens.paddingAll(BackgroundModifiers.background(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), ThemeColors.panel, Shapes.rounded(16.0F)), 10.0F);
    }

    /**
     * Returns the value already stored in the current slot, or stores and returns initial on the
     * first composition. The caller builds initial on every call, but only the first one is kept.
     */
    private static Object remember(Composer composer, Object initial) {
        Object value = composer.rememberedValue();
        if (value == SharedHolder.defaultStyle) {
            value = initial;
            composer.updateRememberedValue(value);
        }
        return value;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Measure step, run with the layout scope and the packed constraints: the content is
        // subcomposed with a scope that carries the constraints.
        if (kind == 0) {
            LayoutState scope = (LayoutState) arg1;
            long constraints = (Long) arg2;
            StreamViews content = new StreamViews((byte) 1, first, new BoxWithConstraintsScope(scope, constraints));
            List children = scope.subcompose(Unit.INSTANCE, content);
            // Children are measured with the minimums dropped to 0 and the maximums kept, so each
            // takes only the size it needs.
            long loose = Constraints.create(0, Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints));
            MeasureResult[] placeables = new MeasureResult[children.size()];
            // The box is as large as its largest child but never below the minimums. With a
            // minimum width of 0 and children 300 and 200 wide, it is 300 wide.
            int width = Constraints.minWidth(constraints);
            int height = Constraints.minHeight(constraints);
            for (int i = 0; i < placeables.length; i++) {
                placeables[i] = ((LayoutMeasurable) children.get(i)).toDpSize(loose);
                width = Math.max(width, placeables[i].getWidth());
                height = Math.max(height, placeables[i].getHeight());
            }
            return scope.measureDefault(width, height, EmptyMap.INSTANCE, new StreamViews((byte) 2, placeables, null));
        }
        // Composing branch, for any kind but 0: runs the content with the stored scope and the
        // given composer.
        Composer composer = (Composer) arg1;
        ((ComposableFunction3) first).invoke(second, composer, 6);
        return Unit.INSTANCE;
    }

    /** Kind 2: places the measured children, first, at the top start corner. */
    @Override
    public Object invoke(Object area) {
        for (MeasureResult placeable : (MeasureResult[]) first) {
            // Every child goes at offset 0,0, and the box was measured to the largest child, so
            // each one fits inside it.
            PlacementArea.place((PlacementArea) area, placeable, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
