/*
 * Starts camera sharing for a session when getValue is called. It reads the current UiState for
 * the user's own nickname and stores the camera-sound choice if it changed. It then starts the
 * connection service with the camera-sharing notification text. Finally it hands a CameraStartTask
 * to the file session's executor, with audio requested only when enabled is set and record
 * permission is held.
 */
package unnamed;

import android.content.Context;

import app.shengqiao.ts.debug.R;

import io.github.syratia.pocketts.ConnectionService;
import io.github.syratia.pocketts.MainActivity;

final
public class CameraShareStarter implements ValueProvider {

    final public int sessionId;
    final public boolean enabled;

    public CameraShareStarter(int sessionId, boolean enabled) {
        this.sessionId = sessionId;
        this.enabled = enabled;
    }

    /**
     * Looks up the tree node for snapshot.ownId; when no node is found, the fallback name "Camera"
     * goes to the start task instead.
     */
    private static String resolveOwnName(UiState snapshot) {
        ClientInfo self = snapshot.findTreeNode(snapshot.ownId);
        if (self != null) {
            return self.nickname;
        } else {
            return "Camera";
        }
    }

    /**
     * Settings are written only when the stored camera-sound flag differs from the requested one,
     * so repeated starts with the same choice cause no settings update.
     */
    private static void persistCameraSound(UiState snapshot, boolean enabled) {
        if (snapshot.voice.cameraSound != enabled) {
            AppState.setChannelSettings(
                VoiceSettings.copy(
                    snapshot.voice, null, 0.0f, 0,
                    0, 0.0f, false,
                    false, false, false,
                    false, false, false,
                    false, false, false,
                    null, null, null,
                    false, false, enabled,
                    false, false, false,
                    0.0f, false, false,
                    133169151
                )
            );
        }
    }

    @Override
    public Object getValue() {
        int sessionId = this.sessionId;
        boolean enabled = this.enabled;
        MainActivity activity = MainActivity.instance;

        // Each helper reads AppState.state on its own, so each sees the snapshot current at its
        // call.
        String ownName = resolveOwnName((UiState) AppState.state.getValue());
        CameraShareStarter.persistCameraSound(
            (UiState) AppState.state.getValue(), enabled
        );
        Context context = AppState.appContext;
        String text = context.getString(R.string.notification_sharing_camera);
        EmptyMarker2.startConnectionServiceFromState(context, text, 8);
        StreamManager session = AppState.getFileSession();
        // For example, enabled=true without record permission gives withAudio=false, and
        // enabled=false gives false whatever the permission.
        boolean withAudio = enabled && AppState.hasRecordPermission();
        // The session work runs on the session's own executor
        session.executor.execute(new CameraStartTask(session, sessionId, ownName, withAudio));
        return Unit.INSTANCE;
    }
}
