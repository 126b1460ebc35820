/*
 * Holds one share request's arguments and acts on them when run. It builds a screen capturer from
 * the permission intent, with a MediaProjectionCallback bound to the manager, then passes it to
 * startShare with screen mode, the given size and name, and the sound flag. The check on the
 * manager's capturer comes first, so a second run makes no second capturer.
 */
package unnamed;

import android.content.Intent;

import org.webrtc.ScreenCapturerAndroid;

/**
 * Starts sharing the screen on the stream manager's executor, from the capture permission's
 * result intent, at the display's size, with the phone's sound when withSound is set.
 */
public final class StartServiceRunnable implements Runnable {
    public final StreamManager streamManager;
    public final Intent intent;
    public final int width;
    public final int height;
    public final String name;
    public final boolean withSound;

    public StartServiceRunnable(StreamManager streamManager, Intent intent, int width, int height, String name, boolean withSound) {
        this.streamManager = streamManager;
        this.intent = intent;
        this.width = width;
        this.height = height;
        this.name = name;
        this.withSound = withSound;
    }

    @Override
    public final void run() {
        StreamManager manager = this.streamManager;
        // A share already running is kept, so a repeated start is ignored.
        if (manager.videoCapturer != null) {
            return;
        }
        ScreenCapturerAndroid capturer = new ScreenCapturerAndroid(this.intent, new MediaProjectionCallback(manager));
        // The true flag and the ValueMapper of kind 8 are passed on as they stand.
        manager.startShare(capturer, true, this.width, this.height, ShareMode.SCREEN, this.name, this.withSound, new ValueMapper((byte) 8));
    }
}
