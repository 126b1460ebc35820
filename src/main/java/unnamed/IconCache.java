/*
 * Holds icons that their users build on first use and store here, so later compositions reuse one
 * IconSpec instead of rebuilding its paths. The fields start null and nothing in this class fills
 * them. G only forwards its id and composer to StringResources.stringResource.
 */
package unnamed;

/**
 * Icons built once on first use and kept for later compositions.
 */
public class IconCache {
    /** The AutoMirrored.Rounded.VolumeDown icon of the person volume row. */
    public static IconSpec cachedIcon;
    /** The Filled.Shield icon of the server-group shields. */
    public static IconSpec shield;
    /** The Filled.PictureInPicture icon of the stream overlay's resize handle. */
    public static IconSpec icon;
    /** The Rounded.ExpandMore chevron of the favourite form's collapsed advanced row. */
    public static IconSpec expandMore;
    /** The Rounded.AccountCircle icon of the account login row. */
    public static IconSpec accountCircle;

    /**
     * Protected rather than private, so a subclass can be declared, although every member is
     * static.
     */
    protected IconCache() {
    }

    /** StringResources.stringResource, under the name the favourite form calls it by. */
    public static String G(int id, Composer composer) {
        return StringResources.stringResource(id, composer);
    }
}
