/*
 * Holds a ZoomState; setScale writes the scale into its pitch value and resets yaw to 0.0F.
 */
package unnamed;

public final class ZoomController {
    public final ZoomState state;

    public ZoomController(ZoomState state) {
        this.state = state;
    }

    // 设定缩放，同时把偏移归零
    public static void setScale(ZoomController controller, float scale) {
        ZoomState state = controller.state;
        state.pitch.setFloat(scale);
        state.yaw.setFloat(0.0F);
    }
}
