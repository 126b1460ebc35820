/*
 * Styles the bars from API 35 with the shared appearance step alone and sets no bar colours; the
 * cutout mode comes unchanged from the API 30 strategy.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Edge to edge from API 35, where the system always draws the bars transparent and ignores bar
 * colours, so only the layout and the icon colours are set.
 */
public final class BarsStrategyApi35 extends BarsStrategyApi30 {
    @Override
    public final void apply(ThemeHolder statusStyle, ThemeHolder navStyle, Window window, View view, boolean statusDark, boolean navDark) {
        applyAppearance(window, statusDark, navDark);
    }
}
