package unnamed;

import android.app.Application;

/**
 * Holds the activity's update manager, made on first use.
 */
public final class UpdateProvider {
    public final UpdateManager manager;

    public UpdateProvider(Application application) {
        this.manager = new UpdateManager(application);
    }
}
