/*
 * Starts a camera share on a StreamManager and reads and writes the manager's fields directly. It
 * returns at once when the manager already has a capturer. Otherwise it looks up a camera pair and
 * sets a bitrate ceiling from the requested height. It then builds a DualCameraCapturer and hands
 * it to startShare, with a capture width taken from the same height tiers.
 */
package unnamed;

import java.util.Objects;

/**
 * Starts a camera share on the stream manager's executor, as CameraStartTask does, with the
 * camera that frontFacing picks as the main picture from the first frame.
 */
public final class StreamStart implements Runnable {
    public final StreamManager streamManager;
    public final int targetHeight;
    public final String name;
    public final boolean withSound;
    public final boolean frontFacing;

    public StreamStart(StreamManager streamManager, int targetHeight, String name, boolean withSound, boolean frontFacing) {
        this.streamManager = streamManager;
        this.targetHeight = targetHeight;
        this.name = name;
        this.withSound = withSound;
        this.frontFacing = frontFacing;
    }

    @Override
    public final void run() {
        StreamManager manager = this.streamManager;
        // A share already running is kept, so a repeated start is ignored.
        if (manager.videoCapturer != null) {
            return;
        }
        Pair cameraPair = Closeables.findCamera(manager.context);
        // When no camera pair is found, the only effect is a CaptureConfig of kind 2 posted to the
        // manager, and no capturer is built.
        if (cameraPair == null) {
            manager.updateState(new CaptureConfig(manager, (byte) 2));
            return;
        }
        int height = this.targetHeight;
        // Tiers by requested height: 1080 or more gives 5000, 720 to 1079 gives 3000, and anything
        // lower (480, say) gives 1200.
        manager.maxBitrateKbps = height >= 1080 ? 5000 : height >= 720 ? 3000 : 1200;
        manager.updateState(new ValueMapper((byte) 10));
        manager.getStatsHelper().updateOrientation(((VoiceSettings) manager.settingsProvider.getValue()).cameraRotateLock);
        DualCameraCapturer capturer = new DualCameraCapturer(manager.context, Objects.requireNonNull(manager.eglBase.getEglBaseContext()), cameraPair, new CaptureConfig(manager, (byte) 3));
        // Set before capture starts, since only the chosen camera captures at the full size.
        capturer.frontFacing = this.frontFacing;
        // The manager holds the capturer as its pending session before startShare is called with
        // it.
        manager.pendingSession = capturer;
        // The width uses the same tiers as the bitrate: height 1080 is shared at 1920 by 1080,
        // height 720 at 1280 by 720, and height 480 at 640 by 480.
        manager.startShare(capturer, false, height >= 1080 ? 1920 : height >= 720 ? 1280 : 640, height, ShareMode.CAMERA, this.name, this.withSound, new ValueMapper((byte) 8));
    }
}
