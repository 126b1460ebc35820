// Stand-in for org.webrtc.GlRectDrawer of the Android WebRTC library (native, not served here):
// draws textures as rectangles with GLES20. The stand-in keeps no GL program.
package org.webrtc;

public class GlRectDrawer {
    public void release() {
    }
}
