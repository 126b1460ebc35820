/*
 * Keeps a voice session's process in the foreground and serves the buttons of its notification. A
 * "show" intent, or one with no action, stores any new text in statusText, builds the connection
 * notification and calls startForeground under id 1. It then runs a pending screen capture, and
 * stops again if the session is already idle. Other actions toggle mute or disconnect through
 * AppState. The static volatile fields let code outside the service set the text and the capture
 * before starting it.
 */
package io.github.syratia.pocketts;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import unnamed.AppState;
import unnamed.ConnectionStatus;
import unnamed.EmptyMarker2;
import unnamed.IntentDispatchAction;
import unnamed.UiState;

/**
 * The foreground service that keeps the process alive while a voice session runs. "show" puts up
 * (or refreshes) the connection notification with the given text; the notification's buttons come
 * back as "mic", "sound" and "disconnect".
 */
public final class ConnectionService extends Service {
    /** The text of the connection notification on show; empty while the service is not running. */
    public static volatile String statusText = "";

    /**
     * A screen capture waiting for the service: screen capture may start only while the service is
     * in the foreground, so the next "show" runs it once and clears it.
     */
    public static volatile IntentDispatchAction pendingCapture;

    /**
     * The id of the next message notification; each one takes a new id, counting up from 2, so it
     * neither replaces an earlier message nor the connection notification (id 1).
     */
    public static int notificationCounter = 2;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent counts as "show" with no new text.
        String action = intent != null ? intent.getAction() : null;
        // One snapshot serves both the idle check and the mute toggles below.
        UiState state = (UiState) AppState.state.getValue();
        if (action == null || action.equals("show")) {
            String text = intent != null ? intent.getStringExtra("text") : null;
            // Without a text extra the previous statusText is shown again.
            if (text != null) {
                statusText = text;
            }
            Notification notification = EmptyMarker2.buildConnectionNotification(getApplicationContext(), statusText);
            if (Build.VERSION.SDK_INT >= 29) {
                // The microphone always; the camera and the screen only while a share uses them.
                int types = ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
                if (intent != null && intent.getBooleanExtra("camera", false)) {
                    types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA;
                }
                if (intent != null && intent.getBooleanExtra("projection", false)) {
                    types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION;
                }
                // For example, camera true and projection false give MICROPHONE | CAMERA.
                startForeground(1, notification, types);
            } else {
                startForeground(1, notification);
            }
            // Run only after startForeground, since the capture needs the foreground state, and
            // cleared first so a later show does not start it again.
            IntentDispatchAction capture = pendingCapture;
            if (capture != null) {
                pendingCapture = null;
                capture.getValue();
            }
            // A start that comes after the session already ended takes the service down again.
            if (state.phase == ConnectionStatus.IDLE) {
                // startForeground has already run, so even a start that stops at once has made the
                // prompt foreground call the platform demands.
                stopSelf();
            }
            // START_NOT_STICKY: a killed service is not recreated with a null intent.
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
