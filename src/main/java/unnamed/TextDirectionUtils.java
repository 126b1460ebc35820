/*
 * Maps an integer text direction to the Android TextDirectionHeuristics constant used for laying
 * out text.
 */
package unnamed;

import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public final class TextDirectionUtils {
    private TextDirectionUtils() {
    }

    /**
     * The platform heuristic of a text direction: 0 LTR, 1 RTL, 2 first strong else LTR, 3 first
     * strong else RTL, 4 any RTL else LTR, 5 the locale's; anything else first strong else LTR.
     */
    public static TextDirectionHeuristic heuristicFor(int textDirection) {
        switch (textDirection) {
            case 0:
                return TextDirectionHeuristics.LTR;
            case 1:
                return TextDirectionHeuristics.RTL;
            case 3:
                return TextDirectionHeuristics.FIRSTSTRONG_RTL;
            case 4:
                return TextDirectionHeuristics.ANYRTL_LTR;
            case 5:
                return TextDirectionHeuristics.LOCALE;
            // Value 2 has no case of its own and lands here along with every unknown value.
            default:
                return TextDirectionHeuristics.FIRSTSTRONG_LTR;
        }
    }
}
