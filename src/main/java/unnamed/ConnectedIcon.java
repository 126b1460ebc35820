/*
 * Composable body that draws a status icon. When connected, it shows a filled check-circle tinted
 * with the active theme color and uses the localized "connected" label as content description.
 * Otherwise it shows the warning icon in a fixed ARGB color with no description. The check-circle
 * vector is built on first use and kept in IconsUtil, so later calls reuse it.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

public final class ConnectedIcon implements ComposableLambda {
    public final boolean connected;

    public ConnectedIcon(boolean connected) {
        this.connected = connected;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        int flags = (Integer) changed;

        // When the composer reports nothing to redo, skipToGroupEnd keeps the earlier output
        // instead of emitting the icon again.
        if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
            boolean connected = this.connected;
            IconSpec requestedValue;
            if (connected) {
                // The check-circle icon is built once and then reused from the cache.
                requestedValue = IconsUtil.checkCircle;
                if (requestedValue == null) {
                    // The viewport is 24 by 24. The path is a circle of radius 10 around (12,12)
                    // plus a check-mark subpath starting at (10,17), filled solid black.
                    ImageVectorBuilder builder = new ImageVectorBuilder(
                            "Filled.CheckCircle",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96);
                    int fillType = VectorDefaults.fillType;

                    PathBuilder pathBuilder = MiscBuilders.pathFrom(12.0f, 2.0f);
                    pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                    pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                    pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(10.0f, 17.0f);
                    pathBuilder.lineToRelative(-5.0f, -5.0f);
                    pathBuilder.lineToRelative(1.41f, -1.41f);
                    pathBuilder.lineTo(10.0f, 14.17f);
                    pathBuilder.lineToRelative(7.59f, -7.59f);
                    pathBuilder.lineTo(19.0f, 8.0f);
                    pathBuilder.lineToRelative(-9.0f, 9.0f);
                    pathBuilder.close();

                    SolidColor solidColor = new SolidColor(ColorValue.black);
                    ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, solidColor);

                    requestedValue = builder.build();
                    IconsUtil.checkCircle = requestedValue;
                }
            } else {
                requestedValue = IconsUtil.warningIcon();
            }

            // The content description is only set while connected.
            String resolvedString;
            if (connected) {
                resolvedString = ConcatFormatter.groupedString(composerImpl, -1427439857, R.string.connected,
                        composerImpl, false);
            } else {
                // The disconnected branch opens and closes an empty group under its own key, which
                // stands in the slot where the connected branch reads its string under a different
                // key.
                composerImpl.startReplaceGroup(-1300923856);
                composerImpl.endGroup();
                resolvedString = null;
            }

            IconButtons.icon(requestedValue, resolvedString, null, connected ? ThemeColors.active : ColorValue.fromArgb(0xFF64748B),
                    composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
