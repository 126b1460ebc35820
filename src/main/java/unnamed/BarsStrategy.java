/*
 * Styles the status and navigation bars of a window for edge-to-edge drawing before API 30, and
 * from API 28 lets content reach into a short-edge display cutout. The style apply clears both
 * light-bar flags, adds the layout flags, then sets the light flag for each bar whose content is
 * not dark. The bar colours and contrast settings then follow by API level.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Edge to edge below API 30, through the system UI visibility flags. Before API 29 the
 * navigation bar gets a scrim, since the system cannot keep its buttons readable by itself.
 */
public class BarsStrategy extends BarsController {
    /** Scrims of the navigation bar before API 29: translucent white over light, dark grey over dark content. */
    public static final int LIGHT_SCRIM = 0xE6FFFFFF;
    public static final int DARK_SCRIM = 0x801B1B1B;

    @Override
    public void apply(ThemeHolder statusStyle, ThemeHolder navStyle, Window window, View view, boolean statusDark, boolean navDark) {
        int lightFlags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        // The light flags are cleared first so that a bar turning dark loses its flag; every other
        // flag already on the view is kept.
        int flags = (view.getSystemUiVisibility() & ~lightFlags)
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Dark content needs light icons, so the light flag is set only when statusDark is false;
        // navDark below works the same way.
        if (!statusDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (!navDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        view.setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= 29) {
            window.setNavigationBarColor(Color.TRANSPARENT);
            // From API 29 the status bar gets no system contrast scrim, while the navigation bar
            // keeps the contrast the system enforces.
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(true);
        } else {
            // For example, navDark true gives the grey DARK_SCRIM and navDark false gives the
            // white LIGHT_SCRIM.
            window.setNavigationBarColor(navDark ? DARK_SCRIM : LIGHT_SCRIM);
        }
    }

    @Override
    public void apply(Window window) {
        // Below API 28 the cutout mode is left as it was.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
    }
}
