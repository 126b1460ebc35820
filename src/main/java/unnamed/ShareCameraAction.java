/*
 * Starts sharing a camera stream. The stream is named after the user's own channel, or "Camera"
 * when that channel is not found. The `cameraSound` voice setting is brought in line with
 * `includeCamera`. The connection service is started with a sharing notification, and the stream
 * start is then queued on the stream manager's executor. The camera is enabled for the stream only
 * if `includeCamera` is set and record permission is held.
 */
package unnamed;

import android.content.Context;

import app.shengqiao.ts.debug.R;

import io.github.syratia.pocketts.ConnectionService;
import io.github.syratia.pocketts.MainActivity;

public final class ShareCameraAction implements ValueProvider {
    public final boolean withAudio;
    public final int maxBitrateKbps;
    public final boolean includeCamera;

    public ShareCameraAction(int maxBitrateKbps, boolean withAudio, boolean includeCamera) {
        this.withAudio = withAudio;
        this.maxBitrateKbps = maxBitrateKbps;
        this.includeCamera = includeCamera;
    }

    @Override
    public final Object getValue() {
        boolean withAudio = this.withAudio;
        int maxBitrateKbps = this.maxBitrateKbps;
        boolean includeCamera = this.includeCamera;
        MainActivity instance = MainActivity.instance;
        AppState appState = AppState.instance;
        MutableStateFlow state = AppState.state;
        ChannelUpdate channel = ComposerUtils.findChannel(((UiState) state.getValue()).ownChannel, ((UiState) state.getValue()).tree);
        // Falls back to a fixed name when the own channel is missing from the tree.
        String streamName = channel != null ? channel.name : "Camera";
        // Writes settings only when the stored value differs, avoiding an update that changes
        // nothing.
        if (((UiState) state.getValue()).voice.cameraSound != includeCamera) {
            AppState.setChannelSettings(VoiceSettings.copy(((UiState) state.getValue()).voice, null, 0.0F, 0, 0, 0.0F, false, false, false, false, false, false, false,
                    false, false, false, null, null, null, false, false, includeCamera, false, false, false, 0.0F, false, false,
                    133169151));
        }
        Context context = AppState.appContext;
        // The app context must be set. If it is missing, throwUninitialized raises an error.
        if (context == null) {
            EqualsUtil.throwUninitialized("app");
            throw null;
        }
        String string = context.getString(R.string.notification_sharing_camera);
        string.getClass();
        EmptyMarker2.startConnectionServiceFromState(context, string, 8);
        StreamManager streamManager = AppState.getFileSession();
        // The camera also needs record permission, so without it the stream starts with the camera
        // off.
        boolean cameraAllowed = includeCamera && AppState.hasRecordPermission();
        // The stream starts on the manager's executor rather than on the calling thread.
        streamManager.executor.execute(new StreamStart(streamManager, maxBitrateKbps, streamName, cameraAllowed, withAudio));
        return Unit.INSTANCE;
    }
}
