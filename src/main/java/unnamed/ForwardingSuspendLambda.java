/*
 * Composable lambda that passes four captured arguments, the composer and recomputed change flags
 * to a ProfileComponents function: actionButton when classId is 0, ToggleCircle otherwise. It
 * always returns Unit.
 */
package unnamed;

public final class ForwardingSuspendLambda implements ComposableLambda {
    public final byte classId;
    public final IconSpec previousFilter;
    public final String colors;
    public final boolean icon;
    public final ValueProvider filter;
    public final short $changed;

    public ForwardingSuspendLambda(IconSpec previousFilter, String colors, boolean icon, ValueProvider filter, int $changed, byte magic) {
        this.classId = magic;
        this.previousFilter = previousFilter;
        this.colors = colors;
        this.icon = icon;
        this.filter = filter;
        this.$changed = (short) $changed;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        Object object;
        Composer $composer = (Composer) object1;
        ((Integer) object2).getClass();
        // The second argument is only cast to Integer and then ignored; a non-Integer throws
        // ClassCastException and null throws NullPointerException. Bit 0 is set on the captured
        // flags before updateChangedFlags, so every call gets the same flags.
        int $dirty = ComposerUtils.updateChangedFlags(this.$changed | 1);
        switch (classId) {
            case 0:
                ProfileComponents.actionButton(this.previousFilter, this.colors, this.icon, this.filter, $composer, $dirty);
                break;
            default:
                ProfileComponents.ToggleCircle(this.previousFilter, this.colors, this.icon, this.filter, $composer, $dirty);
                break;
        }
        object = Unit.INSTANCE;
        return object;
    }
}
