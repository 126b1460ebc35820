// Stand-in for org.webrtc.EglBase14Impl of the Android WebRTC library (native, not served here):
// the EGL 1.4 implementation of EglBase. Only its connection's release step is called.
package org.webrtc;

public final class EglBase14Impl {
    private EglBase14Impl() {
    }

    /** Stand-in for EglBase14Impl.EglConnection: a shared EGL 1.4 display and context. */
    public static final class EglConnection {
        private EglConnection() {
        }

        /** The release step run when the last user lets go; the stand-in holds no EGL state to free. */
        public static void b() {
        }
    }
}
