/*
 * Recomposes one row by calling the row function again with the stored arguments.
 */
package unnamed;

/**
 * Composes a row again: kind 3 the label and value row.
 */
public final class LabelRowLambda implements ComposableLambda {
    public final String label;
    public final String value;
    public final int changed;
    public final byte kind;

    public LabelRowLambda(String label, String value, int changed, byte kind) {
        this.label = label;
        this.value = value;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only kind 3 has a body; any other kind throws instead of composing nothing.
        if (kind != 3) {
            throw new IllegalStateException("No row of kind " + kind);
        }
        // changed | 1 sets the low bit that shouldExecute takes first, so the row does not skip;
        // the second argument of invoke is never read.
        AnimationDefaults.labelValueRow(label, value, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
