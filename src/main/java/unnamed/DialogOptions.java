/*
 * A value type for dialog window flags, decoded once from a bit mask, so that DialogHost.update
 * can use equals to tell whether anything changed.
 */
package unnamed;

/**
 * How a dialog window behaves, from flag bits: 1 the back key dismisses it, 2 a touch outside
 * dismisses it, 4 it takes the platform's default width rather than the screen's.
 */
public final class DialogOptions {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final boolean usePlatformDefaultWidth;

    public DialogOptions(int flags) {
        this.dismissOnBackPress = (flags & 1) != 0;
        this.dismissOnClickOutside = (flags & 2) != 0;
        this.usePlatformDefaultWidth = (flags & 4) != 0;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof check also rejects null, so equals(null) is false. DialogHost's first
        // update relies on this.
        if (!(other instanceof DialogOptions)) {
            return false;
        }
        DialogOptions options = (DialogOptions) other;
        return options.dismissOnBackPress == dismissOnBackPress && options.dismissOnClickOutside == dismissOnClickOutside
                && options.usePlatformDefaultWidth == usePlatformDefaultWidth;
    }

    @Override
    public int hashCode() {
        // The hash rebuilds the flag mask from the three booleans. Bits above 4 are dropped, so
        // DialogOptions(13) equals DialogOptions(5) and both hash to 5.
        return (dismissOnBackPress ? 1 : 0) | (dismissOnClickOutside ? 2 : 0) | (usePlatformDefaultWidth ? 4 : 0);
    }
}
