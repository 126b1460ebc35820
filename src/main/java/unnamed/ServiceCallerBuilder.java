/*
 * Collects what an image loader needs and turns it into one loader on build. processor and store
 * are the mutable parts a caller fills before build. build snapshots store's entries and wraps
 * them, the processor, fresh cache state and a deferred logger into the loader.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * Builds an image loader for an app: the parts it runs requests through (processor; none unless
 * set) and the extras its requests take by default (store). The loader keeps a memory cache and a
 * disk cache, the disk cache opened on first use.
 */
public final class ServiceCallerBuilder {
    public final Context context;
    /**
     * All five lists start empty, so a loader built without replacing this runs requests through
     * no extra parts.
     */
    public ProcessorState processor = new ProcessorState(Collections.emptyList(), Collections.emptyList(),
            Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    public final RequestExtras store = new RequestExtras(new LinkedHashMap());

    public ServiceCallerBuilder(Context context) {
        // Keeps the application context rather than the one passed in, so the builder and its
        // loader hold no shorter-lived context.
        this.context = context.getApplicationContext();
    }

    /** The loader; later changes to this builder do not reach it. */
    public ImageLoaderWrapper build() {
        // Copies the entries into a new LinkedHashMap behind an unmodifiable view. Adding to store
        // after build does not reach this loader, and insertion order is kept.
        RequestExtras extras = new RequestExtras(Collections.unmodifiableMap(new LinkedHashMap(this.store.entries)));
        return new ImageLoaderWrapper(new CacheSettings(new RequestDefaults(extras), new CacheState(), this.processor,
                new DeferredLogger(new Wrapper(null, (byte) 2))));
    }
}
