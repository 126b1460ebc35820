package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The view a popup's content is shown in, in a window of its own laid over the window of the
 * layout it is anchored to. The window is placed at the anchor's position in the root once both
 * the anchor and the content size are known.
 */
public class PopupWindowView extends FrameLayout {
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams params;
    public SizeValue popupContentSize;
    public PositionedLayout parentLayout;

    public PopupWindowView(Context context) {
        super(context);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.START | Gravity.TOP;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        this.params = params;
    }

    public final void setPopupContentSize_fhxjrPA(SizeValue size) {
        this.popupContentSize = size;
    }

    public final void updateParentLayout(PositionedLayout parentLayout) {
        this.parentLayout = parentLayout;
        updatePosition();
    }

    /** Moves the window to the anchor's position in the root; nothing while either is unknown. */
    public final void updatePosition() {
        PositionedLayout parent = this.parentLayout;
        SizeValue size = this.popupContentSize;
        if (parent == null || size == null) {
            return;
        }
        long position = parent.offsetOf(0L);
        this.params.x = Math.round(Float.intBitsToFloat((int) (position >> 32)));
        this.params.y = Math.round(Float.intBitsToFloat((int) position));
        if (isAttachedToWindow()) {
            this.windowManager.updateViewLayout(this, this.params);
        }
    }
}
