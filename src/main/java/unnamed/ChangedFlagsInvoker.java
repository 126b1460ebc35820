/*
 * Composable callback that runs one of three AnimationDefaults sections with the held
 * ContextHolder and composer, chosen by mode: 0 for historySection, 1 for identitySection, any
 * other value for passwordsSection.
 */
package unnamed;

final
public class ChangedFlagsInvoker implements ComposableLambda {

    final public byte mode;
    final public ContextHolder target;
    final public int flags;

    @Override
    public Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        ContextHolder func = this.target;
        Composer composer = (Composer) obj;

        // Every branch sets bit 0 of the stored flags before passing them through
        // updateChangedFlags; for example, flags 4 becomes 5 and flags 5 stays 5.
        switch (mode) {
            case 0:
                int changedFlags = flags | 1;
                AnimationDefaults.historySection(func, composer, ComposerUtils.updateChangedFlags(changedFlags));
                return unit;
            case 1:
                int changedFlags21 = flags | 1;
                AnimationDefaults.identitySection(func, composer, ComposerUtils.updateChangedFlags(changedFlags21));
                return unit;
            default:
                int changedFlags22 = flags | 1;
                AnimationDefaults.passwordsSection(func, composer, ComposerUtils.updateChangedFlags(changedFlags22));
                return unit;
        }
    }

    public ChangedFlagsInvoker(ContextHolder modifierState, int i, byte b) {
        this.mode = b;
        this.target = modifierState;
        this.flags = i;
    }
}
