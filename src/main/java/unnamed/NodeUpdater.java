package unnamed;

/**
 * Updates of the node a composer is inside, made only when needed.
 */
public class NodeUpdater {
    protected NodeUpdater() {
    }

    /**
     * Applies setter to the current node with value when the node is new or value differs from
     * the one set last time.
     */
    public static void set(ComposableLambda setter, Composer composer, Object value) {
        if (composer.inserting || !EqualsUtil.g(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
