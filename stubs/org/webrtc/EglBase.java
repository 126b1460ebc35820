// Stand-in for org.webrtc.EglBase of the Android WebRTC library (native, not served here): an EGL
// display and context that renderers and capturers share. The stand-in holds no GL state.
package org.webrtc;

public interface EglBase {
    /** Stand-in for EglBase.Context: a handle other EGL users share. */
    interface Context {
        long getNativeEglContext();
    }

    int[] CONFIG_PLAIN = new int[]{0x3024, 8, 0x3023, 8, 0x3022, 8, 0x3040, 4, 0x3038};

    static EglBase create() {
        return new EglBase() {
            private final Context context = new Context() {
                @Override
                public long getNativeEglContext() {
                    return System.identityHashCode(this);
                }
            };

            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
