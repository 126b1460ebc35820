// Stand-in for org.webrtc.EglThread of the Android WebRTC library (native, not served here): the
// thread that owns an EGL context. Before it quits it asks its ReleaseMonitor whether it may.
package org.webrtc;

public class EglThread {
    /** Asked when the last user of the thread lets go; true lets the thread quit. */
    public interface ReleaseMonitor {
        boolean onRelease(EglThread eglThread);
    }

    /** The default monitor: the thread quits as soon as its last user lets go. */
    public static boolean b(EglThread eglThread) {
        return true;
    }
}
