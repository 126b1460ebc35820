/*
 * Runnable that applies light and dark system bar themes to the activity's window. It runs each
 * theme's mapper against the root view's resources. It then hands both holders, the window, the
 * view and two true flags to the bars controller.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import io.github.syratia.pocketts.MainActivity;

public final class SystemBarsUpdater implements Runnable {

    public final MainActivity activity;
    public final BarsController helper;

    public final ThemeHolder lightTheme;
    public final ThemeHolder darkTheme;

    public final View rootView;

    public SystemBarsUpdater(BarsController helper, ThemeHolder lightTheme, ThemeHolder darkTheme, MainActivity activity, View rootView) {
        this.helper = helper;
        this.lightTheme = lightTheme;
        this.darkTheme = darkTheme;

        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public final void run() {
        // The window and resources are fetched on each run, not captured at construction.
        Window window = this.activity.getWindow();
        ThemeHolder lightHolder = this.lightTheme;

        ValueMapper lightMapper = lightHolder.mapper;
        View view = this.rootView;

        Resources resources = view.getResources();
        lightMapper.invoke(resources);
        // The mapper result is not used; both flags are always set
        boolean lightFlag = Boolean.TRUE;

        ThemeHolder darkHolder = this.darkTheme;

        ValueMapper darkMapper = darkHolder.mapper;
        Resources darkResources = view.getResources();
        darkMapper.invoke(darkResources);
        boolean darkFlag = Boolean.TRUE;

        this.helper.apply(lightHolder, darkHolder, window, view, lightFlag, darkFlag);
    }
}
