package unnamed;

/**
 * Icons built once on first use and kept for later compositions.
 */
public class IconCache {
    /** The AutoMirrored.Rounded.VolumeDown icon of the person volume row. */
    public static IconSpec cachedIcon;

    protected IconCache() {
    }
}
