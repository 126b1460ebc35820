/*
 * Wraps one labeled-row call so it can be rerun as a composable lambda. Kind 0 calls radioRow and
 * any other kind calls checkboxRow, each with the stored text, boolean and callback.
 */
package unnamed;

public final class LambdaWrapper2 implements ComposableLambda {
    public final byte kind;
    public final short changed;
    public final boolean commandCancelled;
    public final aj0 fn;
    public final String handlerId;

    public LambdaWrapper2(String handlerId, boolean commandCancelled, aj0 content, int changed, byte kind) {
        this.kind = kind;
        this.handlerId = handlerId;
        this.commandCancelled = commandCancelled;
        this.fn = content;
        // Changed flags are narrowed to a short, which keeps only the low 16 bits, so 0x10003 is
        // stored as 3.
        this.changed = (short) changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        short changed = this.changed;
        // fn is cast to ValueProvider or ActionCallback2 depending on the branch, so a callback of
        // the wrong type fails with ClassCastException.
        aj0 function1 = this.fn;
        boolean flag = this.commandCancelled;
        String str = this.handlerId;
        switch (kind) {
            case 0:
                AnimationDefaults.radioRow(str,
                        flag,
                        (ValueProvider) function1,
                        (Composer) composer,
                        ComposerUtils.updateChangedFlags(changed | 1));
                break;
            default:
                AnimationDefaults.checkboxRow(str,
                        flag,
                        (ActionCallback2) function1,
                        (Composer) composer,
                        ComposerUtils.updateChangedFlags(changed | 1));
                break;
        }
        return unit;
    }
}
