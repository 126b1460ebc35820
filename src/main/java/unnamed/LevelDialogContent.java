/*
 * One class plays four roles, chosen by kind, so the dialog's composed parts and callbacks all
 * share the same captured level, requested level, targetLevel, progress and onDone. The composed
 * kinds build the kind 2 and 3 callbacks and the raise action once, and keep them as remembered
 * values. Each composition reads progress again to learn whether a raise is running: a non-null
 * ProgressState whose active flag is set.
 */
package unnamed;

import android.content.Context;

import app.shengqiao.ts.debug.R;

/**
 * The parts of the security-level dialog, by kind: 0 its body (the explanation, then the level
 * to raise to on a slider, or while a raise runs the level reached and the one sought), 1 its
 * buttons (Cancel, and Raise while no raise runs), 2 the slider's change (sets targetLevel),
 * 3 Cancel's click (stops a running raise and closes the dialog through onDone).
 */
public final class LevelDialogContent implements ComposableFunction3, ActionCallback2, ValueProvider {
    /** The highest level the slider offers, unless the identity is already there. */
    public static final int MAX_LEVEL = 40;

    public final int level;
    public final Integer requested;
    public final ParcelableInteger targetLevel;
    public final MutableState progress;
    public final ValueProvider onDone;
    public final byte kind;

    public LevelDialogContent(int level, Integer requested, ParcelableInteger targetLevel, MutableState progress, ValueProvider onDone, byte kind) {
        this.level = level;
        this.requested = requested;
        this.targetLevel = targetLevel;
        this.progress = progress;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The slider gives a float, and rounding keeps targetLevel whole: 13.6 becomes 14 and 13.4
        // becomes 13.
        targetLevel.setIntValue(Math.round(((Number) value).floatValue()));
        return Unit.INSTANCE;
    }

    @Override
    public Object getValue() {
        ProgressState current = (ProgressState) progress.getValue();
        // Only a raise that is still running gets the stop request through LevelState.cancelled;
        // onDone runs in either case.
        if (current != null && current.active) {
            LevelState.cancelled = true;
        }
        onDone.getValue();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the change bits show nothing new, the whole body is skipped and the composer jumps
        // to the end of the group.
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ProgressState current = (ProgressState) progress.getValue();
        boolean running = current != null && current.active;
        if (kind == 0) {
            AnimationDefaults.settingsHint(StringResources.stringResource(R.string.level_desc, composer), composer, 0);
            if (running) {
                // The two branches open groups with different keys, so the remembered slider
                // callback of the other branch keeps its own slot.
                composer.startReplaceGroup(-1046221740);
                AnimationDefaults.labelValueRow(StringResources.stringResource(R.string.level_title, composer), current.current + " / " + current.target, composer, 0);
            } else {
                composer.startReplaceGroup(-1046221739);
                // The slider starts one above the current level and ends at MAX_LEVEL, or one past
                // min when the identity is already there: level 12 gives 13 to 40 with 26 passed
                // as the step count, and level 45 gives 46 to 47 with 0.
                int min = level + 1;
                int max = Math.max(min + 1, MAX_LEVEL);
                AnimationDefaults.labelValueRow(StringResources.stringResource(R.string.level_title, composer), String.valueOf(targetLevel.getIntValue()), composer, 0);
                Object onChange = composer.rememberedValue();
                // defaultStyle marks an empty remembered slot, so the kind 2 callback is made on
                // the first composition and the same instance is reused after that.
                if (onChange == SharedHolder.defaultStyle) {
                    onChange = new LevelDialogContent(level, requested, targetLevel, progress, onDone, (byte) 2);
                    composer.updateRememberedValue(onChange);
                }
                AnimationDefaults.volumeSlider(targetLevel.getIntValue(), new FloatRange(min, max), max - min - 1, (ActionCallback2) onChange, composer, 0);
            }
            composer.endGroup();
            return Unit.INSTANCE;
        }
        // Remembered values keep their slots by call order, so the Cancel callback is always read
        // before the raise action.
        Object onCancel = composer.rememberedValue();
        if (onCancel == SharedHolder.defaultStyle) {
            onCancel = new LevelDialogContent(level, requested, targetLevel, progress, onDone, (byte) 3);
            composer.updateRememberedValue(onCancel);
        }
        ConfirmDialogs.button(StringResources.stringResource(R.string.cancel, composer), null, false, null, (ValueProvider) onCancel, composer, 0, 14);
        Context context = (Context) composer.consume(ModifierKeys.localContext);
        Object onRaise = composer.rememberedValue();
        if (onRaise == SharedHolder.defaultStyle) {
            onRaise = new ActionDispatcher2(context, targetLevel, requested, onDone, (byte) 8);
            composer.updateRememberedValue(onRaise);
        }
        // Raise is disabled while a raise runs, so this button cannot start a second one.
        ConfirmDialogs.button(StringResources.stringResource(R.string.level_raise_button, composer), ButtonStyle.PRIMARY, !running, null, (ValueProvider) onRaise, composer, 0, 8);
        return Unit.INSTANCE;
    }
}
