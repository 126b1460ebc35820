/*
 * Keeps the arguments of one TaggedPolicy.DrawIconContent call so the composer can run it again.
 * invoke ignores its second argument and always draws the stored icon with the stored flags.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Recomposes TaggedPolicy.DrawIconContent with the same icon and change flags. Kind 27 is that
 * restart.
 */
public final class IconDrawLambda implements ComposableLambda {
    public final byte kind;
    public final int changed;
    public final TaggedPolicy policy;
    public final Drawable icon;

    public IconDrawLambda(byte kind, int changed, TaggedPolicy policy, Drawable icon) {
        this.kind = kind;
        this.changed = changed;
        this.policy = policy;
        this.icon = icon;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // changed | 1 sets the lowest change bit before ComposerUtils.updateChangedFlags adjusts
        // the flags. The composer passed in is used, not one kept by this object.
        policy.DrawIconContent(icon, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
