/*
 * Wraps one settings-section call so it can be rerun as a composable lambda. invoke passes the
 * stored VoiceSettings, ContextHolder and callback along with the given composer. It calls
 * playbackSettingsSection when kind is 0 and captureSettingsSection for any other kind.
 */
package unnamed;

public final class ActionLambda2 implements ComposableLambda {
    public final byte kind;
    public final int changed;
    public final ActionCallback2 fn;
    public final ContextHolder modifier;
    public final VoiceSettings isBottomUi;

    public ActionLambda2(VoiceSettings isBottomUi, ContextHolder modifier, ActionCallback2 contentInsetsPaddings, int changed, byte kind) {
        this.kind = kind;
        this.isBottomUi = isBottomUi;
        this.modifier = modifier;
        this.fn = contentInsetsPaddings;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        ActionCallback2 function1 = this.fn;
        ContextHolder modifier = this.modifier;
        VoiceSettings isBottomUi = this.isBottomUi;
        // Both branches get changed | 1 passed through updateChangedFlags, so changed 6 becomes 7
        // before the update.
        int flags = ComposerUtils.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                AnimationDefaults.playbackSettingsSection(isBottomUi,
                        modifier,
                        function1,
                        (Composer) composer,
                        flags);
                break;
            default:
                AnimationDefaults.captureSettingsSection(isBottomUi,
                        modifier,
                        function1,
                        (Composer) composer,
                        flags);
        }
        return unit;
    }
}
