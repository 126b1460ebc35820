/*
 * Captures the arguments of a settingsPanel call so it can be replayed later with a supplied
 * Composer, as a two-argument lambda that returns Unit.
 */
package unnamed;

public final class DeferredCall implements ComposableLambda {
    public final VoiceSettings client;
    public final String tag;
    public final ContextHolder owner;
    public final ValueProvider source;
    public final int count;
    public final ComposeModifier options;
    public final AvatarState listener;
    public final boolean enabled;
    public final int flags;
    public final short code;

    public DeferredCall(VoiceSettings client, String tag, ContextHolder owner, ValueProvider source, int count, ComposeModifier options, AvatarState listener, boolean enabled, int flags, int code) {
        this.client = client;
        this.tag = tag;
        this.owner = owner;
        this.source = source;
        this.count = count;
        this.options = options;
        this.listener = listener;
        this.enabled = enabled;
        this.flags = flags;
        // Narrows the int to a short, keeping its low 16 bits; 70000 is stored as 4464.
        this.code = (short)code;
    }

    @Override // unnamed.ComposableLambda
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed only so a null or non-Integer fails. The stored flags,
        // with bit 1 set, go through updateChangedFlags before being passed on together with the
        // saved code.
        AnimationDefaults.settingsPanel(this.client, this.tag, this.owner, this.source, this.count, this.options, this.listener, this.enabled, composer, ComposerUtils.updateChangedFlags(this.flags | 1), this.code);
        return Unit.INSTANCE;
    }
}
