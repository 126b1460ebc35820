/*
 * Reacts to the end of a media projection by scheduling a kind 5 RefreshTask for the owning
 * StreamManager.
 */
package unnamed;

import android.media.projection.MediaProjection;

public final class MediaProjectionCallback extends MediaProjection.Callback {

    public final StreamManager owner;

    public MediaProjectionCallback(StreamManager streamManager) {
        super();
        this.owner = streamManager;
    }

    @Override
    public void onStop() {
        StreamManager manager = this.owner;
        // The refresh runs on the manager's executor, not on the thread that delivered the
        // callback.
        manager.executor.execute(new RefreshTask(manager, (byte) 5));
    }
}
