/*
 * Looks up the system notification manager once, at construction, and keeps it in a field.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Gives access to the notification manager of a context.
 */
public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
