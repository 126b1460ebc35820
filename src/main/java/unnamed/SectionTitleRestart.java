/*
 * Holds the text and change mask of one showSectionTitle call and reruns that call whenever invoke
 * runs; kind is stored but never read.
 */
package unnamed;

/**
 * The restart block of VoiceControlPanels.showSectionTitle (kind 0): reruns it with its text.
 */
public final class SectionTitleRestart implements ComposableLambda {
    public final byte kind;
    public final int changed;
    public final String text;

    public SectionTitleRestart(byte kind, int changed, String text) {
        this.kind = kind;
        this.changed = changed;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The lowest bit of the saved mask is set before updateChangedFlags; the parameter named
        // changed is unused, as the field is read through this.
        VoiceControlPanels.showSectionTitle(this.text, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
