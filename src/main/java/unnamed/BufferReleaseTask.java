/*
 * Runnable that passes a YUV ByteBuffer to one of two static WebRTC routines, chosen by the kind
 * byte given at construction.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.webrtc.JavaI420Buffer;
import org.webrtc.YuvConverter;

public final class BufferReleaseTask implements Runnable {
   public final byte kind;
   public final ByteBuffer yuvBuffer;

   public BufferReleaseTask(ByteBuffer yuvBuffer, byte kind) {
      this.kind = kind;
      this.yuvBuffer = yuvBuffer;
   }

   @Override
   public void run() {
      // Kind 0 goes to JavaI420Buffer.a; every other value, not only 1, goes to YuvConverter.a.
      switch (this.kind) {
         case 0:
            JavaI420Buffer.a(this.yuvBuffer);
            break;
         default:
            YuvConverter.a(this.yuvBuffer);
      }

   }
}
