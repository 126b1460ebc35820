package unnamed;

/**
 * Another name of the AnimationDefaults holder.
 */
public abstract class AppScreens extends AnimationDefaults {

    /** The settings switch row; the settings screen calls it without the second flag. */
    public static final void switchRow(String str, boolean z, ActionCallback2 callback, Composer composer, int changed) {
        switchRow(str, z, false, callback, composer, changed);
    }

    /** The settings screen's name of volumeSlider. */
    public static final void slider(float f, FloatRange range, int steps, ActionCallback2 callback, Composer composer, int changed) {
        volumeSlider(f, range, steps, callback, composer, changed);
    }

    /** The settings screen's name of settingsHint: muted explanatory text under a setting. */
    public static final void descriptionText(String str, Composer composer, int changed) {
        settingsHint(str, composer, changed);
    }
}
