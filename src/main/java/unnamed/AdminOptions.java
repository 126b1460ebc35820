/*
 * Lists the ban dialog's durations and draws one choice through AnimationDefaults.radioRow. For
 * example, a week is 7 × 86400 = 604800 seconds.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

import java.util.Arrays;
import java.util.List;

/**
 * The choices of the ban dialog.
 */
public final class AdminOptions {
    /**
     * The ban durations, each a Pair of its label's string id and its length in seconds, the unit
     * the server's ban command takes; 0 bans for good.
     */
    public static final List options = Arrays.asList(
            new Pair(R.string.admin_ban_hour, 3600L),
            new Pair(R.string.admin_ban_day, 86400L),
            new Pair(R.string.admin_ban_week, 604800L),
            new Pair(R.string.admin_ban_permanent, 0L));

    private AdminOptions() {
    }

    /** One choice: a radio row with label, checked when selected; a tap runs onClick. */
    public static void option(String label, boolean selected, ValueProvider onClick, Composer composer, int changed) {
        // Delegates unchanged, so the row's look and its changed flags follow radioRow.
        AnimationDefaults.radioRow(label, selected, onClick, composer, changed);
    }
}
