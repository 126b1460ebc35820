/*
 * Draws a fixed drawable as icon content when called with a color, a composer and an integer of
 * changed flags. Both switch branches run the same steps. They skip to the group end unless
 * shouldExecute allows work; otherwise they render the drawable through Defaults.renderer, passing
 * 48.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableIconContent implements ComposableFunction3 {

    /**
     * Selects the switch branch; only 0 is matched explicitly, and every other value takes the
     * default branch.
     */
    public final byte kind;
    public final Drawable drawable;

    public DrawableIconContent(Drawable drawable, byte kind) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        Unit unit = Unit.a;
        Drawable drawable = this.drawable;
        // both kinds draw the drawable the same way
        switch (kind) {
            case 0: {
                long color = ((ColorValue) p1).value;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                // The second argument is false only when bits 0 and 4 of changed read exactly 16:
                // changed 16 gives false, while 17 or 0 give true. Bit 0 alone is the first
                // argument.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Defaults.renderer.DrawIconContent(drawable, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                long color = ((ColorValue) p1).value;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Defaults.renderer.DrawIconContent(drawable, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
