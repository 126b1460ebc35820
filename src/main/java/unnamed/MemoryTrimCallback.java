/*
 * Trims an image loader's memory caches in response to system memory signals, and releases the
 * holder once the loader is gone. The CallExchange holds the loader through a weak reference.
 * Every callback locks the holder, and cache edits also take the cache state's own lock. Higher
 * trim levels drop more: the top levels clear everything, the middle level runs a trimmer pass,
 * and the low level halves the strong cache.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class MemoryTrimCallback implements ComponentCallbacks2 {

    public final CallExchange cache;

    public MemoryTrimCallback(CallExchange cacheHolder) {
        this.cache = cacheHolder;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        CallExchange holder = this.cache;
        synchronized (holder) {
            // Configuration changes never trim; they only release the holder once the weakly held
            // loader has been collected.
            if (((WeakReference) holder.listener).get() == null) {
                holder.release();
            }
        }
    }

    @Override
    public void onLowMemory() {
        // Level 80 takes the first branch, so low memory empties the caches completely.
        onTrimMemory(80);
    }

    @Override
    public void onTrimMemory(int level) {
        CallExchange holder = this.cache;
        synchronized (holder) {
            ImageLoaderWrapper loader = (ImageLoaderWrapper) ((WeakReference) holder.listener).get();
            if (loader != null) {
                CacheSettings cacheSettings = loader.loader;
                // 40: app in background, 20: UI hidden, 10: running low on memory
                if (level >= 40) {
                    CacheState state = loader.getCacheState();
                    if (state != null) {
                        synchronized (state.lock) {
                            ((SizeTracker) state.strongCache.tracker).trimToSize(-1L);
                            LruIndex index = state.weakIndex;
                            index.count = 0;
                            ((LinkedHashMap) index.entries).clear();
                        }
                    }
                } else if (level >= 20) {
                    ((Trimmer) holder.trimmer).trim(cacheSettings.owner);
                } else if (level >= 10) {
                    CacheState state = loader.getCacheState();
                    if (state != null) {
                        long size;
                        synchronized (state.lock) {
                            size = ((SizeTracker) state.strongCache.tracker).getSize();
                        }
                        // Example: 100 MB cached gives a 50 MB target. The size is read under one
                        // lock hold and trimmed under another, so the target comes from the first
                        // read. Levels below 10 change nothing.
                        long half = size / 2L;
                        synchronized (state.lock) {
                            ((SizeTracker) state.strongCache.tracker).trimToSize(half);
                        }
                    }
                }
            } else {
                // A collected loader leaves nothing to trim, so the holder is released instead.
                holder.release();
            }
        }
    }
}
