/*
 * Packs the arguments for one of two composable calls into a single lambda object, and kind
 * records which constructor ran: 0 for the painter form, 1 for the icon form. When invoked with a
 * composer, it casts the stored target and extra back to that form's types and forwards them with
 * the saved changed flags.
 */
package unnamed;

public final class ControlLambda implements ComposableLambda {
    public final Object target;
    public final String label;
    public final long color;
    public final int changed;
    public final byte kind;
    public final Object extra;

    public ControlLambda(kh1 painter, String description, ComposeModifier modifier, long tint, int changed) {
        this.kind = (byte)0;
        this.target = painter;
        this.label = description;
        this.extra = modifier;
        this.color = tint;
        this.changed = changed;
    }

    public ControlLambda(IconSpec icon, String name, long tint, ValueProvider callback, int changed) {
        this.kind = (byte)1;
        this.target = icon;
        this.label = name;
        this.color = tint;
        this.extra = callback;
        this.changed = changed;
    }

    @Override // unnamed.ComposableLambda
    public final Object invoke(Object composer, Object flags) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Integer) flags).getClass();
                // Bit 1 is forced into the changed flags before they are passed on; the getClass
                // call above only checks that flags is a non-null Integer.
                ItemHelper.iconWithPainter((kh1) target, label, (ComposeModifier) extra, color, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
                return unit;
            // Every non-zero kind lands here; the second constructor sets 1.
            default:
                ((Integer) flags).getClass();
                ShareScreenKt.ControlButton((IconSpec) target, label, color, (ValueProvider) extra, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
