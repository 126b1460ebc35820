/*
 * Holds one process-wide AtomicReference that serves as the image loader slot; the class has no
 * instances, and all access goes through singleton.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The process's image loader slot: empty, the factory that will make the loader on first use, or
 * the ImageLoaderWrapper made from it. A factory may only be set while no loader is in it.
 */
public final class ImageLoaderHolder {
    public static final AtomicReference singleton = new AtomicReference();

    private ImageLoaderHolder() {
    }
}
