/*
 * Composable content for one activation-mode segment, switched on kind. Kind 0 shows a
 * ConnectedIcon built with true. Any other kind shows the mode's localized name as 14-unit text.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * The parts of an activation mode's segment: kind 0 the check mark of the selected segment, kind
 * 1 the mode's name.
 */
public final class ModeContent implements ComposableLambda {
    public final ActivationMode mode;
    public final byte kind;

    public ModeContent(ActivationMode mode, byte kind) {
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When shouldExecute reports no work for these flags, the group is skipped and nothing is
        // emitted.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind == 0) {
            return new ConnectedIcon(true).invoke(composer, changed);
        }
        // PTT and VAD each have their own string. Every other mode, including null, falls through
        // to the continuous string.
        int name = mode == ActivationMode.PTT ? R.string.capture_ptt : mode == ActivationMode.VAD ? R.string.capture_vad : R.string.capture_continuous;
        ComposeComponents.RenderText(StringResources.stringResource(name, composer), null, ColorValue.UNSPECIFIED, UnitUtil.fromInt(14), null, null, 0L, null, 0L, 0, false, 1, 0,
                null, composer, 0, 0, 262122);
        return Unit.INSTANCE;
    }
}
