/*
 * Performs one composable call chosen by kind, using the two values and the changed flags it was
 * built with.
 */
package unnamed;

import java.util.List;

/**
 * Composes a settings part again from two values: kind 6 the avatar section (the own client and
 * the context holder), 7 the layout host (its modifier and content), 22 the language section (the
 * language and its setter), 23 the level meter (the context holder and the threshold, or null).
 * Kind 2 is the measure lambda of a box that gives its content its constraints (the box's policy
 * and the content): invoked with the LayoutState and the constraints, it composes the content
 * (kind 3, the content and the boxed constraints it gets as its receiver) and measures it.
 */
public final class PairValueLambda implements ComposableLambda {
    public final byte kind;
    public final int changed;
    public final Object first;
    public final Object second;

    public PairValueLambda(byte kind, int changed, Object first, Object second) {
        this.kind = kind;
        this.changed = changed;
        this.first = first;
        this.second = second;
    }

    public PairValueLambda(Object first, Object second, byte kind) {
        // Builds with changed flags 0.
        this(kind, 0, first, second);
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Kind 2 is called by the layout with the LayoutState as its first argument and the
        // constraints boxed as a Long as its second, not with a composer and flags.
        if (kind == 2) {
            LayoutState state = (LayoutState) composer;
            // The content is subcomposed under the Unit slot key through a kind 3 lambda that
            // carries the content and the constraints.
            List measurables = state.subcompose(Unit.INSTANCE, new PairValueLambda((byte) 3, 0, second, ignored));
            // The policy measures the subcomposed measurables with the same state and constraints.
            return ((LayoutPolicy) first).measure(state, measurables, (Long) ignored);
        }
        // Kind 3 gets the composer as its first argument, and the captured constraints are given
        // to the content as its receiver, with changed flags 0.
        if (kind == 3) {
            ((TrackedComposable) first).invoke(second, composer, 0);
            return Unit.INSTANCE;
        }
        // Bit 1 is set on the stored flags before updateChangedFlags converts them for this call,
        // and kinds 2 and 3 return before this point.
        int flags = ComposerUtils.updateChangedFlags(changed | 1);
        switch (kind) {
            case 6:
                AnimationDefaults.avatarSection((AvatarState) first, (ContextHolder) second, (Composer) composer, flags);
                break;
            case 7:
                AnimationDefaults.layoutHost((ComposeModifier) first, (ComposableLambda) second, (Composer) composer, flags);
                break;
            case 22:
                AnimationDefaults.languageSection((String) first, (ActionCallback2) second, (Composer) composer, flags);
                break;
            case 23:
                AnimationDefaults.levelMeter((ContextHolder) first, (Float) second, (Composer) composer, flags);
                break;
            default:
                // Any kind not listed throws, and the message names the kind.
                throw new IllegalStateException("No pair content of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
