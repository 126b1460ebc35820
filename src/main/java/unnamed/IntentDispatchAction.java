/*
 * Schedules a service start. Each getValue call builds a StartServiceRunnable from the stored
 * intent, start id, flags and action and hands it to the file session's executor. It returns Unit
 * without waiting for the runnable to run.
 */
package unnamed;

import android.content.Intent;

public final class IntentDispatchAction implements ValueProvider {

    public final Intent intent;
    public final int startId;
    public final int flags;
    public final String action;
    public final boolean runInBackground;

    public IntentDispatchAction(Intent intent, int i, int i2, String str, boolean z) {
        this.intent = intent;
        this.startId = i;
        this.flags = i2;
        this.action = str;
        this.runInBackground = z;
    }

    @Override
    public final Object getValue() {
        AppState appState = AppState.instance;
        StreamManager streamManager = AppState.getFileSession();
        boolean z = false;
        // The background flag passed on is true only when it was requested and hasRecordPermission
        // also returns true.
        if (this.runInBackground) {
            if (AppState.hasRecordPermission()) {
                z = true;
            }
        }
        Intent intent = this.intent;
        // A null intent throws NullPointerException here, before anything is scheduled.
        intent.getClass();
        streamManager.executor.execute(new StartServiceRunnable(streamManager, intent, this.startId, this.flags, this.action, z));
        return Unit.INSTANCE;
    }
}
