/*
 * Tracks one kind of window insets, identified by key, in two state holders made by
 * mutableStateOf: the current InsetValues and a visible flag. update copies both from a window
 * insets object when the mask selects this key, and the four getters return the stored sides,
 * ignoring the density and layout direction they are given. Equality and hashing use only the key,
 * so two entries with the same key but different labels or values are equal.
 */
package unnamed;

public final class InsetsEntry implements InsetsProvider {
    public final short key;
    public final String label;
    public final MutableState stateHolder;
    public final MutableState visible;

    public InsetsEntry(int key, String label) {
        // Narrowed to short, so only the low 16 bits survive; 65537 becomes 1, and keys with bit
        // 15 set become negative.
        this.key = (short) key;
        this.label = label;
        // Starts at InsetValues.NONE and visible until the first matching update.
        this.stateHolder = StateFactoryKt.mutableStateOf(InsetValues.NONE);
        this.visible = StateFactoryKt.mutableStateOf(Boolean.TRUE);
    }

    @Override
    public final int getBottom(Density density) {
        return getState().bottom;
    }

    @Override
    public final int getTop(Density density) {
        return getState().top;
    }

    @Override
    public final int getRight(Density density, LayoutDirection direction) {
        return getState().right;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection direction) {
        return getState().left;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof InsetsEntry) && this.key == ((InsetsEntry) obj).key);
    }

    public final InsetValues getState() {
        return (InsetValues) this.stateHolder.getValue();
    }

    @Override
    public final int hashCode() {
        return this.key;
    }

    public final void setVisible(boolean isVisible) {
        this.visible.setValue(Boolean.valueOf(isVisible));
    }

    @Override
    public final String toString() {
        // Prints the label followed by (left, top, right, bottom).
        int left = getState().left;
        int top = getState().top;
        int right = getState().right;
        int bottom = getState().bottom;
        StringBuilder sb = new StringBuilder(this.label);
        sb.append("(");
        sb.append(left);
        sb.append(", ");
        sb.append(top);
        sb.append(", ");
        sb.append(right);
        sb.append(", ");
        sb.append(bottom);
        sb.append(")");
        return sb.toString();
    }

    public final void update(er2 windowInsets, int typeMask) {
        int type = this.key;
        // A mask of 0 updates every entry; otherwise only entries whose type is in the mask.
        if (typeMask == 0 || (typeMask & type) != 0) {
            // For example, key 2 with mask 6 is updated because 2 & 6 = 2, while mask 4 skips it.
            this.stateHolder.setValue(windowInsets.impl.getInsets(type));
            setVisible(windowInsets.impl.isVisible(type));
        }
    }
}
