/*
 * Carries one loader result so it can be posted as a Runnable; running it calls the loader's
 * listener with the stored code and data.
 */
package unnamed;

import java.io.Serializable;

/**
 * Hands one result of an asset loader to its listener, on the loader's executor.
 */
public final class ResultTask implements Runnable {
    public final AssetStreamLoader loader;
    /**
     * code and data reach onResult exactly as they were given to the constructor.
     */
    public final int code;
    public final Serializable data;

    public ResultTask(AssetStreamLoader loader, int code, Serializable data) {
        this.loader = loader;
        this.code = code;
        this.data = data;
    }

    @Override
    public final void run() {
        ((AssetListener) this.loader.listener).onResult(this.code, this.data);
    }
}
