/*
 * Draws a right-pointing chevron icon. chevron builds the vector once from a rounded outline path
 * and caches it in a static field. MoveToNext passes that cached icon to IconButtons.icon with the
 * muted text colour and the composer.
 */
package unnamed;

/**
 * The chevron that points on to the next page, at the end of a row that opens one.
 */
public final class MoveToNextKt {
    /**
     * Null until chevron first runs; later calls return the built icon and do not trace the path
     * again.
     */
    private static IconSpec chevron;

    private MoveToNextKt() {
    }

    /** The chevron in the muted text colour; it mirrors in right-to-left layouts. */
    public static void MoveToNext(int changed, Composer composer) {
        IconButtons.icon(chevron(), null, null, ThemeColors.textMuted, composer, changed, 4);
    }

    /** The chevron icon, built on first use and cached. */
    public static IconSpec chevron() {
        if (chevron == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Rounded.NavigateNext", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
            // The outline starts at one absolute point and is traced mostly in relative steps,
            // each offset from the previous end point; close joins the end back to the start.
            PathBuilder path = new PathBuilder((byte) 2);
            path.moveTo(9.29F, 6.71F);
            path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
            path.lineTo(13.17F, 12.0F);
            path.lineToRelative(-3.88F, 3.88F);
            path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
            path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
            path.lineToRelative(4.59F, -4.59F);
            path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
            path.lineTo(10.7F, 6.7F);
            path.curveToRelative(-0.38F, -0.38F, -1.02F, -0.38F, -1.41F, 0.01F);
            path.close();
            // The whole outline is added as one path, filled with solid black under the default
            // fill type, before the vector is built.
            ImageVectorBuilder.addPath(builder, path.nodes, VectorDefaults.fillType, new SolidColor(ColorValue.black));
            chevron = builder.build();
        }
        return chevron;
    }
}
