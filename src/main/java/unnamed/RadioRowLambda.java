/*
 * Carries the arguments of one radio row so that AnimationDefaults.radioRow can be called again
 * with them; the second argument of invoke is not read.
 */
package unnamed;

/**
 * Composes a radio row again with its label, whether it is selected and its click action.
 */
public final class RadioRowLambda implements ComposableLambda {
    public final String label;
    public final boolean selected;
    public final ValueProvider onClick;
    public final int changed;

    public RadioRowLambda(String label, boolean selected, ValueProvider onClick, int changed) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is set on the saved changed flags before they are passed on.
        AnimationDefaults.radioRow(label, selected, onClick, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
