/*
 * Composes one icon for a voice-panel button and picks the icon, description, modifier and tint by
 * kind. header and dismiss are shared instances that need no icon or description.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * The icon content of a voice-panel icon button, chosen by kind: 0 the header's back arrow, 1 the
 * banner's close cross, 21 icon with description, through VoiceControlPanels.iconModifier.
 */
public final class PanelIconContent implements ComposableLambda {
    public static final PanelIconContent header = new PanelIconContent(null, null, (byte) 0);
    public static final PanelIconContent dismiss = new PanelIconContent(null, null, (byte) 1);

    public final IconSpec icon;
    public final String description;
    public final byte kind;

    public PanelIconContent(IconSpec icon, String description, byte kind) {
        this.icon = icon;
        this.description = description;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The low bits of changed decide, together with the composer, whether to compose the icon
        // or skip the whole group.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (this.kind == 0) {
                // The back arrow has no description and no modifier and is tinted with the title
                // text colour.
                IconViews.icon(IconsUtil.backIcon(), null, null, Palette.titleText, composer, 0, 4);
            } else if (this.kind == 1) {
                // The close cross is described by the localized close string and sized 18 from the
                // root modifier.
                IconViews.icon(IconsUtil.closeIcon(), ResourceStrings.string(R.string.close, composer), SizeModifiers.size(ModifierRoot.INSTANCE, 18.0F), Palette.iconTint, composer, 0, 0);
            } else {
                // Every other kind, not only 21, uses the held icon and description, so those must
                // be set whenever another kind is built.
                IconViews.icon(this.icon, this.description, VoiceControlPanels.iconModifier(ModifierRoot.INSTANCE), Palette.iconTint, composer, 0, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
