// Stand-in for org.webrtc.YuvConverter of the Android WebRTC library (native, not served here).
// Only the release callback of a converted buffer is called: the app's BufferReleaseTask.
package org.webrtc;

import java.nio.ByteBuffer;

public class YuvConverter {
    /**
     * Frees the memory of a converted I420 buffer. The library frees native memory here; a Java
     * ByteBuffer is freed by the garbage collector, so the stand-in only empties it.
     */
    public static void a(ByteBuffer buffer) {
        buffer.clear();
        buffer.limit(0);
    }
}
