/*
 * Static wrappers that forward to composition, resource and state helpers.
 */
package unnamed;

/**
 * Small static helpers.
 */
public class Helpers {
    protected Helpers() {
    }

    /** Sets the key hash of the node being composed, as NodeUpdater.setCompositeKeyHash. */
    public static void updateKeyHash(int hash, Composer composer, ComposableLambda setter, Composer target) {
        NodeUpdater.setCompositeKeyHash(hash, composer, setter, target);
    }

    /** The string resource id, read inside a group of key; flag is not used. */
    public static String stringResourceGroup(Composer composer, int key, int id, Composer target, boolean flag) {
        // startGroup and endGroup must stay paired around the lookup; the lookup itself reads
        // through target, not composer.
        composer.startGroup(key);
        String text = StringResources.stringResource(id, target);
        composer.endGroup();
        return text;
    }

    /** The exception to throw when a state check fails with message. */
    public static IllegalStateException illegalState(String message) {
        // Returned rather than thrown, so callers write throw Helpers.illegalState(message) and
        // the compiler sees the throw.
        return new IllegalStateException(message);
    }

    /**
     * The value of an extra option of request. A request carries no extras of its own here, so
     * each option has its key's default value.
     */
    public static Object getOption(ProcessorSession request, ExtraKey key) {
        // Neither request nor anything else in key is consulted; the same defaultValue object is
        // handed back on every call.
        return key.defaultValue;
    }
}
