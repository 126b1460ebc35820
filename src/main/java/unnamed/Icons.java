/*
 * Offers a check for punctuation code points and a lazily built vector icon. The icon is assembled
 * once on a 24 by 24 viewport from four closed subpaths, filled solid black, and kept in a static
 * field that later calls return.
 */
package unnamed;

public abstract class Icons {
    public static IconSpec cachedVolumeOff;

    /**
     * Returns true for the punctuation categories of Character.getType: dash, start, end,
     * connector, other, initial quote and final quote. For example, '(' gives true. Any other
     * type, such as that of 'a', hits default, clears b and falls through to the same return.
     */
    public static boolean isPunctuation(final int n) {
        boolean b = true;
        switch (Character.getType(n)) {
            default: {
                b = false;
            }
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 29:
            case 30: {
                return b;
            }
        }
    }
    
    /**
     * Returns the cached icon when present; otherwise the icon is built and stored before it is
     * returned.
     */
    public static IconSpec getVolumeOff() {
        final IconSpec cachedVolumeOff = Icons.cachedVolumeOff;
        if (cachedVolumeOff != null) {
            return cachedVolumeOff;
        }
        final ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Filled.VolumeOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        int fillType = VectorDefaults.fillType;
        // Each moveTo starts a new subpath and each close ends one. The relative calls take
        // offsets from the current point, so the order of these calls fixes the shape.
        PathBuilder pathBuilder = MiscBuilders.pathFrom(16.5f, 12.0f);
        pathBuilder.curveToRelative(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
        pathBuilder.verticalLineToRelative(2.21f);
        pathBuilder.lineToRelative(2.45f, 2.45f);
        pathBuilder.curveToRelative(0.03f, -0.2f, 0.05f, -0.41f, 0.05f, -0.63f);
        pathBuilder.close();
        pathBuilder.moveTo(19.0f, 12.0f);
        pathBuilder.curveToRelative(0.0f, 0.94f, -0.2f, 1.82f, -0.54f, 2.64f);
        pathBuilder.lineToRelative(1.51f, 1.51f);
        pathBuilder.curveTo(20.63f, 14.91f, 21.0f, 13.5f, 21.0f, 12.0f);
        pathBuilder.curveToRelative(0.0f, -4.28f, -2.99f, -7.86f, -7.0f, -8.77f);
        pathBuilder.verticalLineToRelative(2.06f);
        pathBuilder.curveToRelative(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
        pathBuilder.close();
        pathBuilder.moveTo(4.27f, 3.0f);
        pathBuilder.lineTo(3.0f, 4.27f);
        pathBuilder.lineTo(7.73f, 9.0f);
        pathBuilder.lineTo(3.0f, 9.0f);
        pathBuilder.verticalLineToRelative(6.0f);
        pathBuilder.horizontalLineToRelative(4.0f);
        pathBuilder.lineToRelative(5.0f, 5.0f);
        pathBuilder.verticalLineToRelative(-6.73f);
        pathBuilder.lineToRelative(4.25f, 4.25f);
        pathBuilder.curveToRelative(-0.67f, 0.52f, -1.42f, 0.93f, -2.25f, 1.18f);
        pathBuilder.verticalLineToRelative(2.06f);
        pathBuilder.curveToRelative(1.38f, -0.31f, 2.63f, -0.95f, 3.69f, -1.81f);
        pathBuilder.lineTo(19.73f, 21.0f);
        pathBuilder.lineTo(21.0f, 19.73f);
        pathBuilder.lineToRelative(-9.0f, -9.0f);
        pathBuilder.lineTo(4.27f, 3.0f);
        pathBuilder.close();
        pathBuilder.moveTo(12.0f, 4.0f);
        pathBuilder.lineTo(9.91f, 6.09f);
        pathBuilder.lineTo(12.0f, 8.18f);
        pathBuilder.lineTo(12.0f, 4.0f);
        pathBuilder.close();
        // All four subpaths are added as a single path filled with a solid black brush.
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, new SolidColor(ColorValue.black));
        return Icons.cachedVolumeOff = imageVectorBuilder.build();
    }
}
