/*
 * Deferred composable call that captures a title, a subtitle, two flags and two icon providers.
 * When invoked, it replays them into ChatScreenKt.NoticeCard with the current composer.
 */
package unnamed;

public final class LabeledTextContent implements ComposableLambda {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final ValueProvider leadingIcon;
    public final ValueProvider trailingIcon;
    public final byte $$default;

    /**
     * The value i2 is narrowed to a byte, so only its low eight bits are kept as the
     * default-argument flags passed on to NoticeCard.
     */
    public LabeledTextContent(String str, String str2, boolean z, boolean z2, ValueProvider valueProvider, ValueProvider valueProvider2, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.selected = z2;
        this.leadingIcon = valueProvider;
        this.trailingIcon = valueProvider2;
        this.$$default = (byte) i2;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from the constant 7 rather than from a stored value, so every
        // invocation passes identical flags.
        int computeFlags = ComposerUtils.updateChangedFlags(7);
        String str = this.subtitle;
        ValueProvider valueProvider = this.leadingIcon;
        ChatScreenKt.NoticeCard(this.title, str, this.enabled, this.selected, valueProvider, this.trailingIcon, composer, computeFlags, this.$$default);
        return Unit.a;
    }
}
