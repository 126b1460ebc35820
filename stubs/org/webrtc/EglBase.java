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
        return create(null, CONFIG_PLAIN);
    }

    /** A new EGL context, sharing with sharedContext when there is one. */
    static EglBase create(Context sharedContext, int[] configAttributes) {
        // sharedContext and configAttributes are ignored in this stub; WebRTC makes a real EGL
        // context with them, sharing with sharedContext.
        return new EglBase() {
            private final Context context = new Context() {
                @Override
                public long getNativeEglContext() {
                    // An identity hash in this stub, not the native EGLContext handle WebRTC
                    // returns.
                    return System.identityHashCode(this);
                }
            };

            @Override
            public Context getEglBaseContext() {
                return context;
            }

            private Object surface;

            @Override
            public void createSurface(Object surface) {
                if (this.surface != null) {
                    throw new RuntimeException("Already has an EGLSurface");
                }
                this.surface = surface;
            }

            @Override
            public void releaseSurface() {
                surface = null;
            }

            @Override
            public void makeCurrent() {
                if (surface == null) {
                    throw new RuntimeException("No EGLSurface - can't make current");
                }
            }

            @Override
            public void swapBuffers(long presentationTimeStampNs) {
                if (surface == null) {
                    throw new RuntimeException("No EGLSurface - can't swap buffers");
                }
            }

            @Override
            public void release() {
                surface = null;
            }
        };
    }

    Context getEglBaseContext();

    void createSurface(Object surface);

    void releaseSurface();

    void makeCurrent();

    void swapBuffers(long presentationTimeStampNs);

    void release();
}
