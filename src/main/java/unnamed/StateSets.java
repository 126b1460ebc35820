/*
 * Holds only these two static arrays.
 */
package unnamed;

/** Drawable state sets: DEFAULT_STATE is the checked state, ACTIVE_STATE the empty one. */
public final class StateSets {
    public static final int[] DEFAULT_STATE = {android.R.attr.state_checked};
    public static final int[] ACTIVE_STATE = new int[0];
}
