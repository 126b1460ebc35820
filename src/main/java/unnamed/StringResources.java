package unnamed;

import android.content.Context;

public class StringResources {
    protected StringResources() {
    }

    /**
     * The string resource id from the context the composition provides.
     */
    public static String stringResource(int id, Composer composer) {
        Context context = (Context) composer.consume(ModifierKeys.localContext);
        return context.getResources().getString(id);
    }

    /**
     * Runs block, reporting each state it reads to readObserver.
     */
    public static Object observeReads(ActionCallback2 readObserver, ValueProvider block) {
        return SnapshotGlobals.observe(readObserver, null, block);
    }
}
