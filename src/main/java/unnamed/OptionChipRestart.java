/*
 * Captures the arguments of one showOptionChip call so the composer can run it again. invoke
 * ignores its own changed argument and passes the stored flags ORed with 1 through
 * ComposerUtils.updateChangedFlags.
 */
package unnamed;

/**
 * The restart block of VoiceControlPanels.showOptionChip: reruns it with its arguments.
 */
public final class OptionChipRestart implements ComposableLambda {
    public final IconSpec icon;
    public final String label;
    public final boolean selected;
    public final boolean enabled;
    public final ValueProvider onClick;
    public final int changed;

    public OptionChipRestart(IconSpec icon, String label, boolean selected, boolean enabled, ValueProvider onClick, int changed) {
        this.icon = icon;
        this.label = label;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored arguments are used as they were captured, so a rerun shows the chip exactly
        // as the last call described it.
        VoiceControlPanels.showOptionChip(this.icon, this.label, this.selected, this.enabled, this.onClick, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
