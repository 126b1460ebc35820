/*
 * Returns the shared loader if one is set; otherwise builds a loader and publishes it with
 * compare-and-set, looping when another thread wins.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The process's image loader for a context: the loader in ImageLoaderHolder's slot; else one built
 * for context by the factory (a ServiceBuilder) set there, or by the default factory when none is,
 * and kept unless another thread filled the slot first.
 */
public final class SnapshotHolder {
    private SnapshotHolder() {
    }

    public static ImageLoaderWrapper get(Context context) {
        AtomicReference slot = ImageLoaderHolder.singleton;
        while (true) {
            Object current = slot.get();
            if (current instanceof ImageLoaderWrapper) {
                return (ImageLoaderWrapper) current;
            }
            ServiceBuilder factory = current instanceof ServiceBuilder ? (ServiceBuilder) current : Placeholders.unitPlaceholder;
            ImageLoaderWrapper loader = factory.build(context);
            // On a lost race the built loader is dropped. The loop then returns the winner's
            // loader, or builds again if the slot now holds another factory.
            if (slot.compareAndSet(current, loader)) {
                return loader;
            }
        }
    }
}
