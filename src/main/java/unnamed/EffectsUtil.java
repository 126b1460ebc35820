package unnamed;

/**
 * Static helpers, among them the effects of composable functions.
 */
public class EffectsUtil {
    protected EffectsUtil() {
    }

    /**
     * Runs effect once the composition is applied and again after each change of key; the
     * Disposable it returns is disposed before a rerun and when the call leaves the composition.
     */
    public static void disposableEffect(Object key, ActionCallback2 effect, Composer composer) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SharedHolder.defaultStyle) {
            composer.updateRememberedValue(new DisposableEffectImpl(effect));
        }
    }

    public static void disposableEffect(Object key1, Object key2, ActionCallback2 effect, Composer composer) {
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
        composer.recordSideEffect(effect);
    }
}
