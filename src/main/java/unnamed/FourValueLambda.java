/*
 * Two unrelated bodies chosen by kind. Kind 1 treats invoke's second argument as the caller's
 * changed flags and may skip its group. Kind 7 ignores that argument and restarts the settings
 * section with the stored changed value plus bit 1. Any other kind throws.
 */
package unnamed;

/**
 * Composes a settings part again from four values: kind 7 the general section (the settings,
 * the nickname, its setter and the settings setter). Kind 1 is the body of a transition scope
 * (modifier, overlay state, content, ParamState): the content in a box sized by the modifier,
 * then the overlay the state holds, or the scope's default content while the scope is active.
 */
public final class FourValueLambda implements ComposableLambda {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final byte kind;

    public FourValueLambda(Object first, Object second, Object third, Object fourth, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * For callers with no changed flags; changed is stored as 0.
     */
    public FourValueLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this(first, second, third, fourth, 0, kind);
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (kind == 1) {
            Composer c = (Composer) composer;
            // For kind 1 this argument carries the caller's changed flags, despite the parameter's
            // name.
            int flags = (Integer) ignored;
            // Passes the low bit and whether the two low bits differ from 2. Flags 2 give 0 and
            // false; flags 3 give 1 and true. When it answers false, the whole group is skipped.
            if (c.shouldExecute(flags & 1, (flags & 3) != 2)) {
                // The box is composed first, so the overlay or default content comes after it in
                // the group.
                BoxUtil.box((ComposeModifier) first, (TrackedComposable) third, c, 0);
                // Read from the state on every run; a non-null overlay wins over the default
                // content.
                TrackedComposable overlay = (TrackedComposable) ((MutableState) second).getValue();
                ParamState param = (ParamState) fourth;
                if (overlay != null) {
                    overlay.invoke(c, 0);
                } else if ((Boolean) param.active.getValue()) {
                    param.content.invoke(c, 0);
                }
            } else {
                // Skipping keeps what this group composed last time.
                c.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        // Only kinds 1 and 7 have bodies.
        if (kind != 7) {
            throw new IllegalStateException("No content of kind " + kind);
        }
        // The stored changed value with bit 1 set is used; invoke's second argument is ignored
        // here.
        AnimationDefaults.generalSettingsSection((VoiceSettings) first, (String) second, (ActionCallback2) third, (ActionCallback2) fourth,
                (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
