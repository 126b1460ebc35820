package unnamed;

/**
 * Holder of static helpers; classes of their own may extend it. As a class of its own it is the
 * callback of a loader that loads once: it hears of the result or of the failure.
 */
public abstract class ContextInfoCollector {
    protected ContextInfoCollector() {
    }

    /** The load finished with result. */
    public abstract void onSuccess(CallbackResult result);

    /** The load failed with error. */
    public abstract void onFailure(Throwable error);

    /** The animation spec of motion token, remembered at this point of the composition. */
    public static AnimatedState rememberTransition(MotionScheme token, Composer composer) {
        boolean changed = composer.changed(token);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SharedHolder.defaultStyle) {
            remembered = new AnimatedState(token.durationMillis);
            composer.updateRememberedValue(remembered);
        }
        return (AnimatedState) remembered;
    }

    /** Measures node's layout node again; nothing for a node not attached. */
    public static void invalidateMeasurement(FocusNode node) {
        LayoutNode layoutNode = node.layoutNode;
        if (layoutNode != null) {
            layoutNode.requestRemeasure();
        }
    }
}
