package unnamed;

import android.view.Window;

/**
 * Edge to edge from API 35, where the bars are always transparent and their colours are no
 * longer set.
 */
public final class BarsStrategyApi35 extends BarsStrategyApi30 {
    @Override
    public final void setBarColors(Window window) {
    }
}
