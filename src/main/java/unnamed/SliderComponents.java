/*
 * The drawing pieces of sliders. colors builds a SliderConfig, render and b are composable
 * functions that each emit a track node, and drawTrackSegment paints one rounded piece of a track.
 * render and b follow the same path: they resolve the four track and tick colors from the
 * SliderConfig for the enabled state, keep a drawer (SliderLayout or RangeTrackDrawer) in the
 * composer's remembered slot, and hand it to trackNode, which emits a layout node that draws it
 * behind its content. Each ends by giving its restart scope an object that holds its own
 * arguments.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * The parts sliders are drawn from.
 */
public final class SliderComponents {
    /**
     * render and b are instance methods, and the restart objects keep this instance so the calls
     * can be made again.
     */
    public static final SliderComponents INSTANCE = new SliderComponents();

    /** The height of a track, in dp. */
    public static final float TRACK_HEIGHT = 16.0f;
    /** The default gap kept between the thumb and the track on each side, in dp. */
    public static final float THUMB_TRACK_GAP_SIZE = 6.0f;
    /** The default corner radius of the track's ends next to the thumb, in dp. */
    public static final float TRACK_INSIDE_CORNER_SIZE = 2.0f;

    private SliderComponents() {
    }

    /**
     * The colors of a slider with the thumb, the active track and the inactive track given: the
     * ticks take the color of the track part they do not sit on, and every disabled color is its
     * enabled color at 38 % alpha.
     */
    public static SliderConfig colors(long thumbColor, long activeTrackColor, long inactiveTrackColor, Composer composer, int defaults) {
        // The ticks are colored crosswise: with a blue active track and a grey inactive track, the
        // active ticks are grey and the inactive ticks blue.
        long activeTickColor = inactiveTrackColor;
        long inactiveTickColor = activeTrackColor;
        // The five enabled colors come first, then their disabled forms in the same order.
        return new SliderConfig(thumbColor, activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor,
                ColorValue.withAlpha(0.38F, thumbColor), ColorValue.withAlpha(0.38F, activeTrackColor), ColorValue.withAlpha(0.38F, activeTickColor),
                ColorValue.withAlpha(0.38F, inactiveTrackColor), ColorValue.withAlpha(0.38F, inactiveTickColor));
    }

    /**
     * The track of a slider: as wide as it is allowed and TRACK_HEIGHT tall, the active part from
     * the start to the thumb and the inactive part after it, with a gap of thumbTrackGapSize
     * around the thumb, the stop indicator at the end (when drawStopIndicator is given) and the
     * ticks drawn through drawTick. defaults marks the parameters left at their default: 2 the
     * modifier, 4 enabled, 64 the gap size and 128 the inside corner size.
     */
    public final void render(SliderState state, ComposeModifier modifier, boolean enabled, SliderConfig colors, ComposableLambda drawStopIndicator,
            ComposableFunction3 drawTick, float thumbTrackGapSize, float trackInsideCornerSize, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1546713545);
        // Each set bit of defaults replaces one argument with its default. defaults 198 (2 | 4 |
        // 64 | 128) draws with ModifierRoot.INSTANCE, enabled, a 6 dp gap and 2 dp corners,
        // whatever was passed.
        ComposeModifier usedModifier = (defaults & 2) != 0 ? ModifierRoot.INSTANCE : modifier;
        // With bit 4 set, enabled is true whatever the argument says.
        boolean usedEnabled = (defaults & 4) != 0 || enabled;
        float gapSize = (defaults & 64) != 0 ? THUMB_TRACK_GAP_SIZE : thumbTrackGapSize;
        float cornerSize = (defaults & 128) != 0 ? TRACK_INSIDE_CORNER_SIZE : trackInsideCornerSize;
        // Every input is checked, so the composer's slots stay in the same order on each pass.
        boolean inputsChanged = composer.changed(state) | composer.changed(usedModifier) | composer.changed(usedEnabled)
                | composer.changed(colors) | composer.changed(drawStopIndicator) | composer.changed(drawTick)
                | composer.changed(gapSize) | composer.changed(cornerSize);
        // Only bit 1 of changed is passed on. From it and inputsChanged the composer decides
        // whether to run the body or to skip to the group end and keep what was emitted last time.
        if (composer.shouldExecute(changed & 1, inputsChanged)) {
            // The colors are resolved for the enabled state here, so the drawer gets plain colors
            // and the check below notices when toggling enabled changes them.
            long inactiveTrackColor = colors.trackColor(usedEnabled, false);
            long activeTrackColor = colors.trackColor(usedEnabled, true);
            long inactiveTickColor = colors.tickColor(usedEnabled, false);
            long activeTickColor = colors.tickColor(usedEnabled, true);
            // A second check, over what the drawer holds, decides whether to build a new drawer.
            // The modifier and the SliderConfig itself are left out, since the drawer receives
            // only the resolved colors.
            boolean drawChanged = composer.changed(state) | composer.changed(inactiveTrackColor) | composer.changed(activeTrackColor)
                    | composer.changed(inactiveTickColor) | composer.changed(activeTickColor) | composer.changed(gapSize)
                    | composer.changed(cornerSize) | composer.changed(drawStopIndicator) | composer.changed(drawTick);
            Object onDraw = composer.rememberedValue();
            // SharedHolder.defaultStyle is taken to mean that nothing has been remembered yet, so
            // the first composition always builds a drawer.
            if (drawChanged || onDraw == SharedHolder.defaultStyle) {
                onDraw = new SliderLayout(state, inactiveTrackColor, activeTrackColor, inactiveTickColor, activeTickColor, gapSize, cornerSize,
                        drawStopIndicator, drawTick);
                // Remembering the drawer means recompositions with unchanged inputs hand trackNode
                // the same instance.
                composer.updateRememberedValue(onDraw);
            }
            trackNode(usedModifier, (ActionCallback2) onDraw, composer);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be restarted on its own. The stored object keeps
        // the raw modifier, enabled flag, sizes and defaults, so a restart resolves the defaults
        // again in the same way.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ComposableContent(this, state, modifier, enabled, colors, drawStopIndicator, drawTick, thumbTrackGapSize,
                    trackInsideCornerSize, changed, defaults);
        }
    }

    /**
     * The track of a range slider: as wide as it is allowed and TRACK_HEIGHT tall, the active
     * part between the two thumbs and the inactive parts outside them, with a gap of
     * thumbTrackGapSize around each thumb, stop indicators at both ends (when drawStopIndicator
     * is given) and the ticks drawn through drawTick.
     */
    public final void b(z52 state, ComposeModifier modifier, boolean enabled, SliderConfig colors, ComposableLambda drawStopIndicator,
            ComposableFunction3 drawTick, float thumbTrackGapSize, float trackInsideCornerSize, Composer composer, int changed) {
        // Unlike render, b has no defaults mask, so the caller gives every argument; the rest
        // follows render step for step.
        composer.startRestartGroup(-1924764886);
        // Every input is checked, so the composer's slots stay in the same order on each pass.
        boolean inputsChanged = composer.changed(state) | composer.changed(modifier) | composer.changed(enabled) | composer.changed(colors)
                | composer.changed(drawStopIndicator) | composer.changed(drawTick) | composer.changed(thumbTrackGapSize)
                | composer.changed(trackInsideCornerSize);
        if (composer.shouldExecute(changed & 1, inputsChanged)) {
            long inactiveTrackColor = colors.trackColor(enabled, false);
            long activeTrackColor = colors.trackColor(enabled, true);
            long inactiveTickColor = colors.tickColor(enabled, false);
            long activeTickColor = colors.tickColor(enabled, true);
            boolean drawChanged = composer.changed(state) | composer.changed(inactiveTrackColor) | composer.changed(activeTrackColor)
                    | composer.changed(inactiveTickColor) | composer.changed(activeTickColor) | composer.changed(thumbTrackGapSize)
                    | composer.changed(trackInsideCornerSize) | composer.changed(drawStopIndicator) | composer.changed(drawTick);
            Object onDraw = composer.rememberedValue();
            // The same check against the sentinel as in render; the drawer takes the caller's gap
            // and corner sizes as given.
            if (drawChanged || onDraw == SharedHolder.defaultStyle) {
                onDraw = new RangeTrackDrawer(state, inactiveTrackColor, activeTrackColor, inactiveTickColor, activeTickColor, thumbTrackGapSize,
                        trackInsideCornerSize, drawStopIndicator, drawTick);
                composer.updateRememberedValue(onDraw);
            }
            trackNode(modifier, (ActionCallback2) onDraw, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Hands the restart scope the arguments of this call, held in a ContentRenderer2.
            scope.updateScope = new ContentRenderer2(this, state, modifier, enabled, colors, drawStopIndicator, drawTick, thumbTrackGapSize,
                    trackInsideCornerSize, changed);
        }
    }

    /** Emits the layout node of a track: filling the width, TRACK_HEIGHT tall, drawn by onDraw. */
    private static void trackNode(ComposeModifier modifier, ActionCallback2 onDraw, Composer composer) {
        // Uses the same size element and flag that SizeModifiers.height passes, with TRACK_HEIGHT
        // as both bounds, so the track is exactly 16 dp high. The draw element comes after it in
        // the chain.
        ComposeModifier trackModifier = modifier.then(new FixedSizeElement(0.0f, TRACK_HEIGHT, 0.0f, TRACK_HEIGHT, 5))
                .then(new DrawBehindElement(onDraw));
        composer.startReusableNode();
        // The first composition creates a new LayoutNode; later ones reuse the existing node and
        // only update it.
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        // Both node properties are set on every pass: the measure policy that fills the width, and
        // the modifier that sizes and draws.
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, FillWidthPolicy.INSTANCE);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, trackModifier);
        // Closes the node opened by startReusableNode.
        composer.end(true);
    }

    /**
     * Fills one piece of a track: the rectangle at offset of the given size (both packed as x or
     * width high, y or height low), its start end rounded by startCorner and its far end by
     * endCorner. The start is the left side of a horizontal track and the top of a vertical one.
     */
    public static void drawTrackSegment(DrawScope drawScope, Orientation orientation, long offset, long size, long color, float startCorner, float endCorner) {
        float left = DrawScope.unpackX(offset);
        float top = DrawScope.unpackY(offset);
        // Example: offset (10, 20) and size (100, 16) give the rectangle from 10, 20 to 110, 36.
        RectF rect = new RectF(left, top, left + DrawScope.unpackX(size), top + DrawScope.unpackY(size));
        // Corner radii in the order top-left, top-right, bottom-right, bottom-left, x then y.
        float[] radii = orientation == Orientation.Vertical
                ? new float[]{startCorner, startCorner, startCorner, startCorner, endCorner, endCorner, endCorner, endCorner}
                : new float[]{startCorner, startCorner, endCorner, endCorner, endCorner, endCorner, startCorner, startCorner};
        // On a vertical track the top two corners take startCorner and the bottom two endCorner;
        // on a horizontal track the left two take startCorner and the right two endCorner.
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // The paint is shared through drawScope, so its style and color are set on every call
        // rather than left from a previous draw.
        Paint paint = drawScope.paint;
        paint.setStyle(Paint.Style.FILL);
        // ColorValue.toArgb turns the packed long color into the int that Paint takes.
        paint.setColor(ColorValue.toArgb(color));
        drawScope.canvas.drawPath(path, paint);
    }
}
