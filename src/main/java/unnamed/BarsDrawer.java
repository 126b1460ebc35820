/*
 * Runs the updater it was built with after every configuration change this view receives, so the
 * bar styling is redone for the new configuration.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * An invisible child of the decor view that styles the system bars again whenever the
 * configuration changes, such as a switch between light and dark mode.
 */
public final class BarsDrawer extends View {
    public final Runnable updater;

    public BarsDrawer(Runnable updater, Context context) {
        super(context);
        this.updater = updater;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The updater runs on every configuration change, whatever changed, not only on a switch
        // between light and dark mode.
        this.updater.run();
    }
}
