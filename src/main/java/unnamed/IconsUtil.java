/*
 * Builds 24-by-24 vector icons from hand-written path commands, each as a single path filled with
 * a black SolidColor, and keeps each result in a static field so the path work runs once. Each
 * getter checks its field and builds only when the field is null: it creates an ImageVectorBuilder
 * and a PathBuilder, adds the path nodes with VectorDefaults.fillType, then stores
 * builder.build(). pickImage and clearCredentials go one step further and draw their icon through
 * IconButtons.icon. The public fields are left for outside callers to fill.
 */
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
    /** The filled download and share icons; their first user builds them and keeps them here. */
    public static IconSpec downloadIcon;
    public static IconSpec shareIcon;
    /** The rounded microphone icon; its first user builds it and keeps it here. */
    public static IconSpec micIcon;
    /**
     * Backing fields of warningIcon() and closeIcon(). Each stays null until its method first
     * runs.
     */
    private static IconSpec cachedWarningIcon;
    private static IconSpec cachedCloseIcon;

    /**
     * Protected rather than private, so a subclass can be declared, although every member is
     * static.
     */
    protected IconsUtil() {
    }

    /**
     * Caches for refreshIcon(), serversIcon() and pickImage. Each stays null until its method
     * first runs, and after that it keeps the first icon built.
     */
    private static IconSpec refreshIcon;
    private static IconSpec serversIcon;
    private static IconSpec imageIcon;

    /** The rounded refresh arrow, built on first use and cached. */
    public static IconSpec refreshIcon() {
        // Only the first call builds the icon. Later calls go straight to the return and get the
        // same instance.
        if (refreshIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            // The Rounded icons start from a bare PathBuilder and an explicit moveTo. The Filled
            // ones take their first point from MiscBuilders.pathFrom.
            PathBuilder path = new PathBuilder((byte) 2);
            // The outer edge of the ring starts at (17.65, 6.35). It runs over the top to (11.17,
            // 4.04), down the left side to (4.07, 11.06), along the bottom to (12, 20) and up to
            // (19.21, 15.44).
            path.moveTo(17.65F, 6.35F);
            path.curveToRelative(-1.63F, -1.63F, -3.94F, -2.57F, -6.48F, -2.31F);
            path.curveToRelative(-3.67F, 0.37F, -6.69F, 3.35F, -7.1F, 7.02F);
            path.curveTo(3.52F, 15.91F, 7.27F, 20.0F, 12.0F, 20.0F);
            path.curveToRelative(3.19F, 0.0F, 5.93F, -1.87F, 7.21F, -4.56F);
            // These two curves round off the ring's lower right end, reaching (18.31, 14.0) and
            // then (17.43, 14.53), where the inner edge begins.
            path.curveToRelative(0.32F, -0.67F, -0.16F, -1.44F, -0.9F, -1.44F);
            path.curveToRelative(-0.37F, 0.0F, -0.72F, 0.2F, -0.88F, 0.53F);
            // The inner edge runs back the other way, through (10.63, 17.84) and (6.15, 13.32) to
            // (12, 6) at the top.
            path.curveToRelative(-1.13F, 2.43F, -3.84F, 3.97F, -6.8F, 3.31F);
            path.curveToRelative(-2.22F, -0.49F, -4.01F, -2.3F, -4.48F, -4.52F);
            path.curveTo(5.31F, 9.44F, 8.26F, 6.0F, 12.0F, 6.0F);
            path.curveToRelative(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
            // The arrowhead starts at (16.22, 7.78). It goes diagonally in to (14.71, 9.29), round
            // to (15.41, 11) and across to (19, 11).
            path.lineToRelative(-1.51F, 1.51F);
            path.curveToRelative(-0.63F, 0.63F, -0.19F, 1.71F, 0.7F, 1.71F);
            path.horizontalLineTo(19.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            // The path climbs the right side of the head to (20, 6.41). The last curve and line
            // reach (18.29, 5.70) and then (17.65, 6.35), the start point, so close adds no
            // visible edge.
            path.verticalLineTo(6.41F);
            path.curveToRelative(0.0F, -0.89F, -1.08F, -1.34F, -1.71F, -0.71F);
            path.lineToRelative(-0.64F, 0.65F);
            path.close();
            // The single black path is added with the default fill type, and builder.build() then
            // yields the IconSpec that is cached.
            ImageVectorBuilder.addPath(builder, path.nodes, VectorDefaults.fillType, new SolidColor(ColorValue.black));
            refreshIcon = builder.build();
        }
        return refreshIcon;
    }

    /** Two stacked server units, each with its status light, built on first use and cached. */
    public static IconSpec serversIcon() {
        if (serversIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Dns", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            PathBuilder path = new PathBuilder((byte) 2);
            // The loop runs twice, with top = 3 and then top = 13, so the same unit is drawn
            // twice, 10 apart. Each unit spans y = top to top + 8: the first covers 3 to 11 and
            // the second 13 to 21.
            for (int top = 3; top <= 13; top += 10) {
                // Outline of a rounded rectangle from x 3 to 21 with corners of radius 1. It is
                // traced from the top right corner, going left first.
                path.moveTo(20.0F, top);
                path.horizontalLineTo(4.0F);
                path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.verticalLineToRelative(6.0F);
                path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.horizontalLineToRelative(16.0F);
                path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.verticalLineToRelative(-6.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.close();
                // The light: a circle of radius 2 drawn the other way round, so it is cut out.
                path.moveTo(7.0F, top + 6.0F);
                // The circle is centred on (7, top + 4), passing through (5, top + 4), (7, top +
                // 2) and (9, top + 4) before returning. For the first unit, that puts the light at
                // (7, 7).
                path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                path.close();
            }
            ImageVectorBuilder.addPath(builder, path.nodes, VectorDefaults.fillType, new SolidColor(ColorValue.black));
            serversIcon = builder.build();
        }
        return serversIcon;
    }

    /** The picture picker's icon: a framed landscape, in the content colour. */
    public static void pickImage(int changed, Composer composer) {
        // Only the first call builds the image icon. Unlike the getters, this method draws the
        // icon right away instead of returning it.
        if (imageIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Image", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            PathBuilder path = new PathBuilder((byte) 2);
            // The frame is a rounded square from (3, 3) to (21, 21) with corner radius 2, traced
            // upward from its lower right side.
            path.moveTo(21.0F, 19.0F);
            path.verticalLineTo(5.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.horizontalLineTo(5.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(14.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(14.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.close();
            // The mountains start at (8.9, 13.98) and go down to (11, 16.51), up to the peak near
            // (14.9, 12.53) and down to (18.01, 18.01). From there they run along the base to
            // (6.02, 18.01), up to the small peak near (8.12, 14) and back.
            path.moveTo(8.9F, 13.98F);
            path.lineToRelative(2.1F, 2.53F);
            path.lineToRelative(3.1F, -3.99F);
            path.curveToRelative(0.2F, -0.26F, 0.6F, -0.26F, 0.8F, 0.01F);
            path.lineToRelative(3.51F, 4.68F);
            path.curveToRelative(0.25F, 0.33F, 0.01F, 0.8F, -0.4F, 0.8F);
            path.horizontalLineTo(6.02F);
            path.curveToRelative(-0.42F, 0.0F, -0.65F, -0.48F, -0.39F, -0.81F);
            path.lineTo(8.12F, 14.0F);
            path.curveToRelative(0.19F, -0.26F, 0.57F, -0.27F, 0.78F, -0.02F);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, VectorDefaults.fillType, new SolidColor(ColorValue.black));
            imageIcon = builder.build();
        }
        // The flags 48 | changed and the defaults 4 match clearCredentials' call. Here the
        // description is null and the tint is ThemeColors.contentColor.
        IconButtons.icon(imageIcon, null, null, ThemeColors.contentColor, composer, 48 | changed, 4);
    }

    /** The icon of the dialog that clears the account's credentials: a warning sign in the danger colour. */
    public static void clearCredentials(int changed, Composer composer) {
        // Goes through warningIcon(), so the triangle is built at most once, whichever caller asks
        // first. Only the tint, ThemeColors.danger, differs from pickImage's call.
        IconButtons.icon(IconsUtil.warningIcon(), null, null, ThemeColors.danger, composer, 48 | changed, 4);
    }

    /** The filled warning triangle with an exclamation mark. */
    public static IconSpec warningIcon() {
        // The cache is read into a local, the icon is built only when that local is null, and the
        // result is written back before it is returned. The other Filled getters below follow the
        // same pattern.
        IconSpec icon = cachedWarningIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        // The triangle runs from (1, 21) right by 22 to (23, 21), up to the apex (12, 2) and back
        // to (1, 21).
        PathBuilder path = MiscBuilders.pathFrom(1.0F, 21.0F);
        path.horizontalLineToRelative(22.0F);
        path.lineTo(12.0F, 2.0F);
        path.lineTo(1.0F, 21.0F);
        path.close();
        // The dot of the exclamation mark is a 2-by-2 square covering x 11 to 13 and y 16 to 18.
        path.moveTo(13.0F, 18.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(2.0F);
        path.close();
        // The bar covers x 11 to 13 and y 10 to 14, which leaves a gap from y 14 to 16 above the
        // dot.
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
        // The cross outline goes round twelve points. Each corner pair, such as (19, 6.41) and
        // (17.59, 5), ends one arm. Between the pairs, the path dips to an inner point 1.41 from
        // the centre (12, 12), such as (12, 10.59).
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

    private static IconSpec cachedPersonIcon;

    /** The filled person (head and shoulders) icon that stands in for a missing avatar. */
    public static IconSpec placeholderIcon() {
        IconSpec icon = cachedPersonIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Person", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        // The head is a circle of radius 4 centred on (12, 8). It starts at its bottom point (12,
        // 12) and passes through (16, 8), (12, 4) and (8, 8).
        PathBuilder path = MiscBuilders.pathFrom(12.0F, 12.0F);
        path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
        path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
        path.reflectiveCurveToRelative(-4.0F, 1.79F, -4.0F, 4.0F);
        path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
        path.close();
        // The shoulders run from (12, 14) out to (4, 18), down 2 to (4, 20), across 16 to (20,
        // 20), up to (20, 18) and curve back to (12, 14).
        path.moveTo(12.0F, 14.0F);
        path.curveToRelative(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(16.0F);
        path.verticalLineToRelative(-2.0F);
        path.curveToRelative(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, VectorDefaults.fillType, new SolidColor(ColorValue.black));
        icon = builder.build();
        cachedPersonIcon = icon;
        return icon;
    }

    private static IconSpec cachedPeopleIcon;

    /** The filled people (two persons) icon beside a channel's people count. */
    public static IconSpec peopleIcon() {
        IconSpec icon = cachedPeopleIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.People", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        // Two heads of radius about 3. The right one is centred on (16, 8) and passes from (16,
        // 11) through (18.99, 8), (16, 5) and (13, 8). The left one has the same shape, centred on
        // (8, 8).
        PathBuilder path = MiscBuilders.pathFrom(16.0F, 11.0F);
        path.curveToRelative(1.66F, 0.0F, 2.99F, -1.34F, 2.99F, -3.0F);
        path.reflectiveCurveTo(17.66F, 5.0F, 16.0F, 5.0F);
        path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
        path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
        path.close();
        path.moveTo(8.0F, 11.0F);
        path.curveToRelative(1.66F, 0.0F, 2.99F, -1.34F, 2.99F, -3.0F);
        path.reflectiveCurveTo(9.66F, 5.0F, 8.0F, 5.0F);
        path.curveTo(6.34F, 5.0F, 5.0F, 6.34F, 5.0F, 8.0F);
        path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
        path.close();
        // The front body runs from (8, 13) out to (1, 16.5), down to (1, 19), across 14 to (15,
        // 19), up to (15, 16.5) and curves back to (8, 13).
        path.moveTo(8.0F, 13.0F);
        path.curveToRelative(-2.33F, 0.0F, -7.0F, 1.17F, -7.0F, 3.5F);
        path.lineTo(1.0F, 19.0F);
        path.horizontalLineToRelative(14.0F);
        path.verticalLineToRelative(-2.5F);
        path.curveToRelative(0.0F, -2.33F, -4.67F, -3.5F, -7.0F, -3.5F);
        path.close();
        // The back body goes through (15.03, 13.05) and (17, 16.5), down to (17, 19), across 6 to
        // (23, 19), up to (23, 16.5) and back to (16, 13). Its left edge at x 15.03 lies just
        // right of the front body's x 15, so the two do not overlap.
        path.moveTo(16.0F, 13.0F);
        path.curveToRelative(-0.29F, 0.0F, -0.62F, 0.02F, -0.97F, 0.05F);
        path.curveToRelative(1.16F, 0.84F, 1.97F, 1.97F, 1.97F, 3.45F);
        path.lineTo(17.0F, 19.0F);
        path.horizontalLineToRelative(6.0F);
        path.verticalLineToRelative(-2.5F);
        path.curveToRelative(0.0F, -2.33F, -4.67F, -3.5F, -7.0F, -3.5F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, VectorDefaults.fillType, new SolidColor(ColorValue.black));
        icon = builder.build();
        cachedPeopleIcon = icon;
        return icon;
    }

    private static IconSpec cachedBackIcon;

    /** The back arrow (pointing to the start), built on first use and cached. */
    public static IconSpec backIcon() {
        IconSpec icon = cachedBackIcon;
        if (icon != null) {
            return icon;
        }
        // The boolean is true only here, matching the AutoMirrored name. This arrow is the only
        // icon in the class built with that flag set.
        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        // The shaft is 2 units thick, between y 11 and 13. The outline goes left along the shaft
        // to (7.83, 11), up the head to (13.42, 5.41) and (12, 4), to the tip at (4, 12), down to
        // (12, 20) and (13.41, 18.59), then back in to (7.83, 13) and along the shaft to (20, 13).
        PathBuilder path = MiscBuilders.pathFrom(20.0F, 11.0F);
        path.lineTo(7.83F, 11.0F);
        path.lineTo(13.42F, 5.41F);
        path.lineTo(12.0F, 4.0F);
        path.lineTo(4.0F, 12.0F);
        path.lineTo(12.0F, 20.0F);
        path.lineTo(13.41F, 18.59F);
        path.lineTo(7.83F, 13.0F);
        path.lineTo(20.0F, 13.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, VectorDefaults.fillType, new SolidColor(ColorValue.black));
        icon = builder.build();
        cachedBackIcon = icon;
        return icon;
    }

    private static IconSpec cachedLockIcon;

    /** The filled padlock icon, built on first use and cached. */
    public static IconSpec lockIcon() {
        IconSpec icon = cachedLockIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Lock", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        // The outer shape is a body from x 4 to 20 and y 8 to 22 with corners of radius 2. On top
        // sits a shackle from x 7 to 17 whose radius-5 arc about (12, 6) rises to y 1.
        PathBuilder path = MiscBuilders.pathFrom(18.0F, 8.0F);
        path.horizontalLineToRelative(-1.0F);
        path.verticalLineTo(6.0F);
        path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
        path.reflectiveCurveTo(7.0F, 3.24F, 7.0F, 6.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineTo(6.0F);
        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.verticalLineToRelative(10.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(12.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.verticalLineTo(10.0F);
        path.curveTo(20.0F, 8.9F, 19.1F, 8.0F, 18.0F, 8.0F);
        path.close();
        // The keyhole is a circle of radius 2 centred on (12, 15), passing from (12, 17) through
        // (10, 15), (12, 13) and (14, 15).
        path.moveTo(12.0F, 17.0F);
        path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
        path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
        path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
        path.reflectiveCurveTo(13.1F, 17.0F, 12.0F, 17.0F);
        path.close();
        // The inside of the shackle goes from (15.1, 8) to (8.9, 8), up to y 6 and round a
        // radius-3.1 arc through (12, 2.9). That leaves a band 1.9 wide between it and the outer
        // radius-5 arc.
        path.moveTo(15.1F, 8.0F);
        path.horizontalLineTo(8.9F);
        path.verticalLineTo(6.0F);
        path.curveToRelative(0.0F, -1.71F, 1.39F, -3.1F, 3.1F, -3.1F);
        path.reflectiveCurveToRelative(3.1F, 1.39F, 3.1F, 3.1F);
        path.verticalLineTo(8.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, VectorDefaults.fillType, new SolidColor(ColorValue.black));
        icon = builder.build();
        cachedLockIcon = icon;
        return icon;
    }
}
