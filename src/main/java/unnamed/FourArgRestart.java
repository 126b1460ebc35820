/*
 * invoke ignores the flags it is given and recomputes them from the stored changed value. It then
 * picks one composable by kind and casts the three stored arguments to what that composable takes.
 * Kinds 30 and 31 call HomeSections. Any kind other than 30, 31, 20 or 12 falls to showSlotRow.
 */
package unnamed;

/**
 * The restart block of a voice panel of three arguments, chosen by kind: 0
 * VoiceControlPanels.showSlotRow (modifier, header, content), 12 showIconButton (icon,
 * description, onClick), 20 showAppHeader (onBack, actions), 30 ChannelComponents.hero (tagline,
 * title, body), 31 ChannelComponents.sectionTitle (title, caption, defaults). Reruns it with its
 * arguments.
 */
public final class FourArgRestart implements ComposableLambda {
    /**
     * The three stored arguments; their types depend on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The changed flags from the first call, reused on every restart.
     */
    public final int changed;
    public final byte kind;

    public FourArgRestart(Object first, Object second, Object third, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    public FourArgRestart(Object first, Object second, Object third, int changed) {
        // Kind 0, the slot row.
        this(first, second, third, changed, (byte) 0);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 1 is set on the stored flags before updateChangedFlags; invoke's own second argument
        // is not used.
        int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
        if (this.kind == 30) {
            HomeSections.hero((String) this.first, (String) this.second, (String) this.third, (Composer) composer, flags);
        } else if (this.kind == 31) {
            // For sectionTitle the third value is an Integer passed after the flags, not before
            // the composer.
            HomeSections.sectionTitle((String) this.first, (String) this.second, (Composer) composer, flags, (Integer) this.third);
        } else if (this.kind == 20) {
            // Takes only two arguments; third is not read for this kind.
            VoiceControlPanels.showAppHeader((ValueProvider) this.first, (ComposableLambda) this.second, (Composer) composer, flags);
        } else if (this.kind == 12) {
            VoiceControlPanels.showIconButton((IconSpec) this.first, (String) this.second, (ValueProvider) this.third, (Composer) composer, flags);
        } else {
            // Reached for kind 0 and for any kind not tested above.
            VoiceControlPanels.showSlotRow((ComposeModifier) this.first, (TrackedComposable) this.second, (TrackedComposable) this.third, (Composer) composer,
                    flags);
        }
        return Unit.INSTANCE;
    }
}
