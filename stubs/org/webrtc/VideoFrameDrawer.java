// Stand-in for org.webrtc.VideoFrameDrawer of the Android WebRTC library (native, not served here):
// draws a frame into a viewport through a GlRectDrawer. The stand-in counts the frames drawn.
package org.webrtc;

import android.graphics.Matrix;

public class VideoFrameDrawer {
    private int framesDrawn;

    public void drawFrame(VideoFrame frame, GlRectDrawer drawer, Matrix additionalRenderMatrix,
            int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
        if (frame == null || drawer == null) {
            throw new IllegalArgumentException("frame and drawer must not be null");
        }
        // Nothing is drawn: the library renders the frame into the viewport with GL, while here
        // only a counter goes up.
        framesDrawn++;
    }

    public int getFramesDrawn() {
        return framesDrawn;
    }

    public void release() {
        framesDrawn = 0;
    }
}
