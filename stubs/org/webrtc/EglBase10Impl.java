// Stand-in for org.webrtc.EglBase10Impl of the Android WebRTC library (native, not served here):
// the EGL 1.0 implementation of EglBase. Only its connection's release step is called.
package org.webrtc;

public final class EglBase10Impl {
    private EglBase10Impl() {
    }

    /** Stand-in for EglBase10Impl.EglConnection: a shared EGL 1.0 display and context. */
    public static final class EglConnection {
        private EglConnection() {
        }

        /** The release step run when the last user lets go; the stand-in holds no EGL state to free. */
        public static void a() {
        }
    }
}
