/*
 * Styles the bars from API 30 by making both transparent and handing the icon colours to the
 * insets controller, and lets content draw into display cutouts on every edge. applyAppearance is
 * static and shared with the API 35 strategy, which calls it on its own.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

/**
 * Edge to edge from API 30: the window stops fitting the bars, the bars are made transparent and
 * the insets controller sets the icon colours.
 */
public class BarsStrategyApi30 extends BarsStrategy {
    @Override
    public void apply(ThemeHolder statusStyle, ThemeHolder navStyle, Window window, View view, boolean statusDark, boolean navDark) {
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // Both bars are made transparent before the appearance step, so the content laid out
        // behind them shows through.
        applyAppearance(window, statusDark, navDark);
    }

    /**
     * Lays the window out behind the bars, lets the system keep only the navigation buttons
     * readable, and picks light icons over dark content and dark icons over light content.
     */
    public static void applyAppearance(Window window, boolean statusDark, boolean navDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
        WindowInsetsController controller = window.getInsetsController();
        // Without a controller the icon colours stay as they were, while the layout and contrast
        // changes above still take effect.
        if (controller != null) {
            // The mask limits each call to one flag: statusDark true clears the light-status flag
            // and false sets it, leaving the navigation flag untouched.
            controller.setSystemBarsAppearance(statusDark ? 0 : WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            controller.setSystemBarsAppearance(navDark ? 0 : WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
        }
    }

    @Override
    public void apply(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Unlike SHORT_EDGES, used below API 30, ALWAYS also lets content into cutouts on the long
        // edges.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(attributes);
    }
}
