/*
 * Runnable that, when run, calls one of four static SurfaceTextureHelper methods on the stored
 * helper; every opcode above 2 goes to the last one.
 */
package unnamed;

import org.webrtc.SurfaceTextureHelper;

public final class SurfaceTaskRunner implements Runnable {
   // Selects which helper task run() dispatches to.
   public final byte opcode;
   public final SurfaceTextureHelper helper;

   public SurfaceTaskRunner(SurfaceTextureHelper helper, byte opcode) {
      this.opcode = opcode;
      this.helper = helper;
   }

   @Override
   public final void run() {
      switch(this.opcode) {
      case 0:
         SurfaceTextureHelper.c(this.helper);
         return;
      case 1:
         SurfaceTextureHelper.b(this.helper);
         return;
      case 2:
         SurfaceTextureHelper.a(this.helper);
         return;
      default:
         SurfaceTextureHelper.g(this.helper);
      }
   }
}
