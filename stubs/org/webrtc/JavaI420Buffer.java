// Stand-in for org.webrtc.JavaI420Buffer of the Android WebRTC library (native, not served here).
// Only the release callback of a buffer it allocated is called: the app's BufferReleaseTask.
package org.webrtc;

import java.nio.ByteBuffer;

public class JavaI420Buffer {
    /**
     * Frees the memory of an I420 buffer made by allocate. The library frees native memory here;
     * a Java ByteBuffer is freed by the garbage collector, so the stand-in only empties it.
     */
    public static void a(ByteBuffer buffer) {
        buffer.clear();
        buffer.limit(0);
    }
}
