package unnamed;

/**
 * Changes the scale held in a shared ZoomHolder.
 */
public final class ZoomController {
    public final ZoomHolder state;

    public ZoomController(ZoomHolder state) {
        this.state = state;
    }

    // 设定缩放，同时把偏移归零
    public static void setScale(ZoomController controller, float scale) {
        ZoomHolder state = controller.state;
        state.scale.update(scale);
        // A new scale always clears the offset, so an old pan does not carry over to the new zoom
        // level.
        state.offset.update(0.0F);
    }
}
