/*
 * Builds once, at class load, a table from ImageView.ScaleType ordinals to case numbers: FIT_START
 * 1, FIT_CENTER 2, FIT_END 3 and CENTER_INSIDE 4. Every other scale type gets 0. Each assignment
 * sits in its own try, so a missing constant leaves its slot at 0.
 */
package unnamed;

import android.widget.ImageView;

public abstract class ScaleTypeMap {

    /**
     * Indexed by ScaleType.ordinal(), and 0 means no matching case.
     */
    public static final int[] scaleTypeCases;

    static {
        // built but not kept; only the ScaleType table is published
        int[] fitModeCases = new int[FitMode.values().length];
        try {
            // FitMode slots 0 to 4 are filled with 1 to 5 by literal index.
            fitModeCases[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fitModeCases[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            fitModeCases[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            fitModeCases[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            fitModeCases[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        int[] iArr = new int[ImageView.ScaleType.values().length];
        try {
            iArr[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        scaleTypeCases = iArr;
    }
}
