/*
 * Static composition helpers. The effect functions use the composer's changed check and its
 * remembered slot to decide whether to remember a new effect object. The modifier helpers append
 * one element each to the given modifier with then. A set bit in a mask argument makes a helper
 * use that parameter's default instead of the value passed.
 */
package unnamed;

/**
 * Static helpers, among them the effects of composable functions.
 */
public class EffectsUtil {
    protected EffectsUtil() {
    }

    /** Launches block as launchedEffect does, keyed on key. */
    public static void effect1(SuspendLambda block, Composer composer, Object key) {
        launchedEffect(block, composer, key);
    }

    /** Launches block as launchedEffect does, keyed on both keys. */
    public static void effect2(Object key1, Object key2, SuspendLambda block, Composer composer) {
        // Both keys travel as one list, which is the single key that launchedEffect takes.
        launchedEffect(block, composer, java.util.Arrays.asList(key1, key2));
    }

    /** Launches block as launchedEffect does, keyed on the three keys. */
    public static void effect3(Object key1, Object key2, Object key3, SuspendLambda block, Composer composer) {
        launchedEffect(block, composer, java.util.Arrays.asList(key1, key2, key3));
    }

    /**
     * Runs effect once the composition is applied and again after each change of key; the
     * Disposable it returns is disposed before a rerun and when the call leaves the composition.
     */
    public static void disposableEffect(Object key, ActionCallback2 effect, Composer composer) {
        // A new DisposableEffectImpl is remembered when the key has changed or the slot still
        // holds the empty marker SharedHolder.defaultStyle, so a first composition also gets one;
        // otherwise the remembered object is kept.
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SharedHolder.defaultStyle) {
            composer.updateRememberedValue(new DisposableEffectImpl(effect));
        }
    }

    public static void disposableEffect(Object key1, Object key2, ActionCallback2 effect, Composer composer) {
        // The single | calls changed for both keys every time, whatever the first call returns,
        // which || would not.
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SharedHolder.defaultStyle) {
            composer.updateRememberedValue(new DisposableEffectImpl(effect));
        }
    }

    /**
     * Launches block once the composition is applied; a change of key cancels it and launches it
     * again, leaving the composition cancels it.
     */
    public static void launchedEffect(SuspendLambda block, Composer composer, Object key) {
        // Uses the same rule as disposableEffect: a changed key or an empty slot remembers a fresh
        // LaunchedEffectImpl.
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SharedHolder.defaultStyle) {
            composer.updateRememberedValue(new LaunchedEffectImpl(block));
        }
    }

    /**
     * Runs effect after every composition of the caller has been applied.
     */
    public static void sideEffect(ValueProvider effect, Composer composer) {
        // Hands effect to the composer on every call, with no key check, unlike the other effects
        // here.
        composer.recordSideEffect(effect);
    }

    /**
     * modifier, then onClick run on a tap of the content; bit 1 of mask leaves enabled at true,
     * bits 2 and 4 leave out the click label and role, which this modifier has no use for.
     */
    public static ComposeModifier clickable(ComposeModifier modifier, boolean enabled, String onClickLabel, ValueProvider onClick, int mask) {
        // A set bit 1 forces enabled to true; e.g. mask 1 with enabled false still builds an
        // enabled element.
        return modifier.then(new ClickableElement((mask & 1) != 0 || enabled, onClick));
    }

    /** modifier, then its content drawn through a graphics layer scaled by scale on both axes about its centre. */
    public static ComposeModifier scaleModifier(ComposeModifier modifier, float scale) {
        // Passes scale twice, once for each axis; the other arguments and the mask go to mj.r
        // unchanged.
        return mj.r(modifier, scale, scale, 1.0F, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 4 | 8 | 256);
    }

    /** modifier, then the content moved x dp towards the end; bit 1 of mask leaves x at 0. */
    public static ComposeModifier offset(ComposeModifier modifier, float x, int mask) {
        // e.g. x 8 with mask 1 gives OffsetElement(0, 0), and with mask 0 gives OffsetElement(8,
        // 0); the vertical offset is always 0.
        return modifier.then(new OffsetElement((mask & 1) != 0 ? 0.0F : x, 0.0F));
    }

    /** A new coroutine scope for the composition to remember; leaving it cancels the scope. */
    public static ScopeHandle rememberScope(Composer composer) {
        return new ScopeHandle();
    }

    /**
     * modifier, then onClick run on a tap of the content, as clickable; bit 4 of mask leaves enabled
     * at true. No indication is drawn here, so interactionSource is told of no presses.
     */
    public static ComposeModifier clickableWithSource(ComposeModifier modifier, TransitionState interactionSource, Object indication, boolean enabled,
            String onClickLabel, ValueProvider onClick, int mask) {
        // Same as clickable except that the default-enabled bit is 4 rather than 1; e.g. mask 4
        // with enabled false still builds an enabled element.
        return modifier.then(new ClickableElement((mask & 4) != 0 || enabled, onClick));
    }
}
