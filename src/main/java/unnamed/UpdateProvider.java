/*
 * Builds one UpdateManager and one CloudSyncManager from the application when constructed, and
 * keeps both in final fields.
 */
package unnamed;

import android.app.Application;

/**
 * Holds the activity's update manager and cloud sync, made on first use.
 */
public final class UpdateProvider {
    public final UpdateManager manager;
    public final CloudSyncManager cloudSync;

    public UpdateProvider(Application application) {
        this.manager = new UpdateManager(application);
        this.cloudSync = new CloudSyncManager(application);
    }
}
