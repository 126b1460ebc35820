/*
 * Static helpers that resolve string and plural resources through the Context the composition
 * provides, plus a wrapper that runs a block while reporting the state reads it makes.
 */
package unnamed;

import android.content.Context;

public class StringResources {
    protected StringResources() {
    }

    /**
     * The string resource id from the context the composition provides.
     */
    public static String stringResource(int id, Composer composer) {
        // The context is taken from the composition each time, so the resource is resolved against
        // the current configuration.
        Context context = (Context) composer.consume(ModifierKeys.localContext);
        return context.getResources().getString(id);
    }

    /** The plural resource id for quantity count, formatted with formatArgs. */
    public static String pluralString(int id, int count, Object[] formatArgs, Composer composer) {
        Context context = (Context) composer.consume(ModifierKeys.localContext);
        // The plural form is chosen by count, and formatArgs fill its placeholders.
        return context.getResources().getQuantityString(id, count, formatArgs);
    }

    /** The string resource id formatted with formatArgs. */
    public static String format(int id, Object[] formatArgs, Composer composer) {
        Context context = (Context) composer.consume(ModifierKeys.localContext);
        return context.getResources().getString(id, formatArgs);
    }

    /**
     * Runs block, reporting each state it reads to readObserver.
     */
    public static Object observeReads(ActionCallback2 readObserver, ValueProvider block) {
        // The second argument is passed as null, so only reads are observed.
        return SnapshotGlobals.observe(readObserver, null, block);
    }
}
