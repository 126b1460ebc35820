/*
 * Reapplies the chosen locale through LocaleHelper when the process starts and whenever the system
 * configuration changes.
 */
package io.github.syratia.pocketts;

import android.app.Application;
import android.content.res.Configuration;

import unnamed.LocaleHelper;

public final class PocketApp extends Application {
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        newConfig.getClass();
        super.onConfigurationChanged(newConfig);
        LocaleHelper.applyLocale(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        LocaleHelper.applyLocale(this);
    }
}
