/*
 * Holds one of two sets of state, chosen by which constructor built it. One is an asset-loading
 * setup: executor, listener, path, file and an SDK-dependent variant. The other is a text-layout
 * setup: content, density, font source, style, list and flag, whose cached TextLayout update()
 * rebuilds on demand. Both setups share the general Object fields, so the methods cast them to
 * whatever types the matching constructor stored.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Executor;

public final class AssetStreamLoader {
    public Object current;
    public Serializable result;
    public Object transform;
    public boolean shared;

    public final Object file;

    public final Object listener;

    public final Object executor;
    public final Object variant;

    public AssetStreamLoader(AssetManager assetManager, Executor executor, AssetListener assetListener, String str, File file) {
        this.shared = false;
        this.executor = executor;
        this.listener = assetListener;
        this.current = str;
        this.file = file;
        int i = Build.VERSION.SDK_INT;
        // SDK 31 and above gets API_31_VARIANT, SDK 29 and 30 get API_29_VARIANT, and anything
        // older leaves variant null; for example SDK 30 selects the API 29 variant.
        this.variant = i >= 31 ? FloatMath.API_31_VARIANT : (i == 29 || i == 30) ? FloatMath.API_29_VARIANT : null;
    }

    /**
     * Hands a ResultTask carrying this loader, the code and the payload to the executor instead of
     * running it on the calling thread.
     */
    public final void notifyResult(int i, Serializable serializable) {
        ((Executor) this.executor).execute(new ResultTask(this, i, serializable));
    }

    public final void update(LayoutDirection direction) {
        TextLayout matrixClient;
        TextLayout matrixClient2 = (TextLayout) this.current;
        // Rebuilds in three cases: there is no cached layout, the direction differs by reference
        // from the one held in result, or the cached layout reports itself stale. Otherwise the
        // cached instance is kept. The new direction is recorded before building, so the next call
        // compares against it.
        if (matrixClient2 == null || direction != ((LayoutDirection) this.result) || matrixClient2.isStale()) {
            this.result = direction;
            matrixClient = new TextLayout((TextContent) this.executor, (Density) this.variant, (FontSource) this.transform, TextStyleDefaults.resolve((TextStyleSpec) this.listener, direction), (List) this.file, this.shared);
        } else {
            matrixClient = (TextLayout) this.current;
        }
        this.current = matrixClient;
    }

    public AssetStreamLoader(TextContent textContent, Density density, FontSource fontLoader, TextStyleSpec textStyleSpec, List list, boolean z) {
        this.executor = textContent;
        this.listener = textStyleSpec;
        this.shared = z;
        this.variant = density;
        this.transform = fontLoader;
        this.file = list;
    }

    /**
     * Returns a stream over the asset's file descriptor, or null when opening fails with
     * FileNotFoundException. If that exception's message mentions "compressed", the listener's
     * onCompressed is called first. Other IOExceptions propagate to the caller.
     */
    public final FileInputStream openAsset(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                ((AssetListener) this.listener).onCompressed();
            }
            return null;
        }
    }
}
