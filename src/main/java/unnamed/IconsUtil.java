package unnamed;

/**
 * Icons built on first use and cached.
 */
public class IconsUtil {
    /** The rounded delete-outline icon; its first user builds it and keeps it here. */
    public static IconSpec deleteIcon;
    /** The rounded key icon; its first user builds it and keeps it here. */
    public static IconSpec keyIcon;
    /** The filled check-circle icon; its first user builds it and keeps it here. */
    public static IconSpec checkCircle;
    private static IconSpec cachedWarningIcon;
    private static IconSpec cachedCloseIcon;

    protected IconsUtil() {
    }

    /** The filled warning triangle with an exclamation mark. */
    public static IconSpec warningIcon() {
        IconSpec icon = cachedWarningIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        PathBuilder path = MiscBuilders.pathFrom(1.0F, 21.0F);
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
        ImageVectorBuilder.addPath(builder, path.nodes, VectorDefaults.fillType, new SolidColor(ColorValue.black));
        icon = builder.build();
        cachedWarningIcon = icon;
        return icon;
    }

    /** The filled close (cross) icon, built on first use and cached. */
    public static IconSpec closeIcon() {
        IconSpec icon = cachedCloseIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        PathBuilder path = MiscBuilders.pathFrom(19.0F, 6.41F);
        path.lineTo(17.59F, 5.0F);
        path.lineTo(12.0F, 10.59F);
        path.lineTo(6.41F, 5.0F);
        path.lineTo(5.0F, 6.41F);
        path.lineTo(10.59F, 12.0F);
        path.lineTo(5.0F, 17.59F);
        path.lineTo(6.41F, 19.0F);
        path.lineTo(12.0F, 13.41F);
        path.lineTo(17.59F, 19.0F);
        path.lineTo(19.0F, 17.59F);
        path.lineTo(13.41F, 12.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, VectorDefaults.fillType, new SolidColor(ColorValue.black));
        icon = builder.build();
        cachedCloseIcon = icon;
        return icon;
    }
}
