/*
 * Static calls through to StringResources.stringResource, plus two icon fields.
 */
package unnamed;

/**
 * The StringResources helpers, with the settings and voice icons, built on first use.
 */
public class ResourceStrings extends StringResources {
    /**
     * Public, static and mutable; both icons are null until something assigns them.
     */
    public static IconSpec settingsIcon;
    public static IconSpec recordVoiceOverIcon;

    protected ResourceStrings() {
    }

    /** The string resource id. */
    public static String string(int id, Composer composer) {
        return stringResource(id, composer);
    }
}
