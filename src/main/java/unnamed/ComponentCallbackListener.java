/*
 * Implements ComponentCallbacks2 with empty methods, so registering it has no effect on
 * configuration changes, low memory or trims.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/**
 * The application callbacks a drawing cache registers while its view is attached. Layers are
 * not kept across a trim of memory here, so every callback is a hook that does nothing.
 */
public final class ComponentCallbackListener implements ComponentCallbacks2 {
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onTrimMemory(int level) {
    }
}
