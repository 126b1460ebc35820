package io.github.syratia.pocketts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AppState;
import unnamed.ConnectionStatus;
import unnamed.EmptyMarker2;
import unnamed.UiState;

/**
 * The foreground service that keeps the process alive while a voice session runs. "show" puts up
 * (or refreshes) the connection notification with the given text; the notification's buttons come
 * back as "mic", "sound" and "disconnect".
 */
public final class ConnectionService extends Service {
    /** The text of the connection notification on show; empty while the service is not running. */
    public static volatile String statusText = "";

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        UiState state = (UiState) AppState.state.getValue();
        if (action == null || action.equals("show")) {
            String text = intent != null ? intent.getStringExtra("text") : null;
            if (text != null) {
                statusText = text;
            }
            startForeground(1, EmptyMarker2.buildConnectionNotification(getApplicationContext(), statusText));
            // A start that comes after the session already ended takes the service down again.
            if (state.phase == ConnectionStatus.IDLE) {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        switch (action) {
            case "mic":
                AppState.setMuted(!state.inputMuted, true);
                break;
            case "sound":
                AppState.setSoundMuted(!state.outputMuted, true);
                break;
            case "disconnect":
                AppState.disconnect();
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        statusText = "";
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }
}
