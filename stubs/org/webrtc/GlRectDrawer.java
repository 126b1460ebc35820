// Stand-in for org.webrtc.GlRectDrawer of the Android WebRTC library (native, not served here):
// draws textures as rectangles with GLES20. The stand-in keeps no GL program.
package org.webrtc;

public class GlRectDrawer {
    /** Draws an RGB texture into the viewport; the stand-in has no GL program to draw with. */
    public void drawRgb(int textureId, float[] texMatrix, int frameWidth, int frameHeight,
            int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
        if (texMatrix == null || texMatrix.length != 16) {
            throw new IllegalArgumentException("texMatrix must be a 4x4 matrix");
        }
    }

    public void release() {
    }
}
