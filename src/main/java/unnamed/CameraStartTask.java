/*
 * Starts camera sharing on the stream manager unless it already has a video capturer. If no camera
 * is found, it reports a state and stops. Otherwise it picks a bitrate and a width from
 * targetHeight, builds a dual camera capturer as the pending session and passes that session to
 * startShare.
 */
package unnamed;

import java.util.Objects;

public final class CameraStartTask implements Runnable {

	public final StreamManager streamManager;

	public final int   targetHeight;

	public final String deviceId;

	public final boolean isFrontFacing;

	public CameraStartTask(StreamManager streamManager, int targetHeight, String deviceId, boolean isFrontFacing) {
		this.streamManager  = streamManager;
		this.targetHeight = targetHeight;
		this.deviceId   = deviceId;
		this.isFrontFacing = isFrontFacing;
	}

	@Override
	public final void run() {
		if (streamManager.videoCapturer != null) return;

		Pair cameraPair = Closeables.findCamera(streamManager.context);
		if (cameraPair == null) {
			streamManager.updateState(new CaptureConfig(streamManager, (byte) 2));
			return;
		}

		// Height tiers: 1080 or more gives 5000 kbps and width 1920, 720 to 1079 gives 3000 kbps
		// and width 1280, and anything lower gives 1200 kbps and width 640.
		streamManager.maxBitrateKbps = targetHeight >= 1080 ? 5000 : targetHeight >= 720 ? 3000 : 1200;

		streamManager.updateState(new ValueMapper((byte) 10));
		streamManager.getStatsHelper().updateOrientation(((VoiceSettings) streamManager.settingsProvider.getValue()).cameraRotateLock);
		streamManager.pendingSession = new DualCameraCapturer(streamManager.context, Objects.requireNonNull(streamManager.eglBase.getEglBaseContext()), cameraPair, new CaptureConfig(streamManager, (byte) 3));
		streamManager.startShare(streamManager.pendingSession, false, targetHeight >= 1080 ? 1920 : targetHeight >= 720 ? 1280 : 640, targetHeight, ShareMode.CAMERA, deviceId, isFrontFacing, new ValueMapper((byte) 8));
	}
}
