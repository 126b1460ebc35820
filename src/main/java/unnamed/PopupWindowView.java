package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.UUID;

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
    public ValueProvider onDismissRequest;
    public DialogOptions properties;
    public String testTag;
    /** The view of the composition the popup is anchored in; null for a bare view. */
    public View composeView;
    /** Where the window goes relative to its anchor; null puts it at the anchor's top-left corner. */
    public PositionProvider positionProvider;
    public LayoutDirection parentLayoutDirection = LayoutDirection.Ltr;
    /** The view the popup's content is composed in. */
    public ComposeView content;
    private final int[] anchorWindowLocation = new int[2];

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

    /**
     * A popup anchored in composeView: onDismissRequest is called on a touch outside or the back
     * key, as properties allow; isSecure keeps the window out of screenshots.
     */
    public PopupWindowView(ValueProvider onDismissRequest, DialogOptions properties, String testTag, View composeView, Density density, PositionProvider positionProvider, UUID popupId, boolean isSecure) {
        this(composeView.getContext());
        this.composeView = composeView;
        this.positionProvider = positionProvider;
        this.params.token = composeView.getApplicationWindowToken();
        this.params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | (isSecure ? WindowManager.LayoutParams.FLAG_SECURE : 0);
        this.params.setTitle("Popup:" + popupId);
        this.content = new ComposeView(getContext());
        this.content.root.density = density;
        addView(this.content);
        updateParameters(onDismissRequest, properties, testTag, LayoutDirection.Ltr);
    }

    /** Composes body in the popup, under the recomposer and locals of parent. */
    public final void setContent(CompositionContext parent, ComposableLambda body) {
        content.setParentCompositionContext(parent.parent.recomposer);
        content.parentLocals = (CompositionLocalMap) parent.localsState.getValue();
        content.setContent(body);
    }

    /** Takes the newest callback, options and tag, and lays the content out in layoutDirection. */
    public final void updateParameters(ValueProvider onDismissRequest, DialogOptions properties, String testTag, LayoutDirection layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.testTag = testTag;
        int watchOutside = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        this.params.flags = properties.dismissOnClickOutside ? this.params.flags | watchOutside : this.params.flags & ~watchOutside;
        // The window takes key focus only when the back key dismisses it, so that the key reaches it.
        int notFocusable = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        this.params.flags = properties.dismissOnBackPress ? this.params.flags & ~notFocusable : this.params.flags | notFocusable;
        setLayoutDirection(layoutDirection == LayoutDirection.Rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        if (isAttachedToWindow()) {
            this.windowManager.updateViewLayout(this, this.params);
        }
    }

    /** Adds the popup's window over the anchor's. */
    public final void show() {
        if (!isAttachedToWindow() && getParent() == null) {
            this.windowManager.addView(this, this.params);
        }
    }

    /** Ends the popup's composition and removes its window. */
    public final void dismiss() {
        if (content.composition != null) {
            content.composition.dispose();
        }
        if (isAttachedToWindow()) {
            this.windowManager.removeViewImmediate(this);
        }
    }

    /** Moves the window when the anchor's view has moved in its window since the last check. */
    public final void pollForLocationOnScreenChange() {
        int x = anchorWindowLocation[0];
        int y = anchorWindowLocation[1];
        if (composeView != null) {
            composeView.getLocationInWindow(anchorWindowLocation);
        }
        if (x != anchorWindowLocation[0] || y != anchorWindowLocation[1]) {
            updatePosition();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE || (event.getAction() == MotionEvent.ACTION_DOWN
                && (event.getX() < 0 || event.getY() < 0 || event.getX() >= getWidth() || event.getY() >= getHeight()));
        if (outside && properties != null && properties.dismissOnClickOutside && onDismissRequest != null) {
            onDismissRequest.getValue();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && properties != null && properties.dismissOnBackPress && onDismissRequest != null) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                onDismissRequest.getValue();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public final void setPopupContentSize_fhxjrPA(SizeValue size) {
        this.popupContentSize = size;
    }

    public final void updateParentLayout(PositionedLayout parentLayout) {
        this.parentLayout = parentLayout;
        updatePosition();
    }

    /** Whether both the anchor and the content size are known, so the window can be placed. */
    public final boolean getCanCalculatePosition() {
        return this.parentLayout != null && this.popupContentSize != null;
    }

    /**
     * Moves the window to the anchor's position in its window, or where positionProvider puts it
     * from there; nothing while the anchor or the content size is unknown.
     */
    public final void updatePosition() {
        PositionedLayout parent = this.parentLayout;
        SizeValue size = this.popupContentSize;
        if (parent == null || size == null) {
            return;
        }
        long position = parent.offsetOf(0L);
        int x = Math.round(Float.intBitsToFloat((int) (position >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) position));
        if (composeView != null) {
            composeView.getLocationInWindow(anchorWindowLocation);
            x += anchorWindowLocation[0];
            y += anchorWindowLocation[1];
        }
        if (positionProvider != null) {
            Coordinator anchor = parent instanceof Coordinator ? (Coordinator) parent : null;
            long anchorSize = anchor != null ? IntOffsets.pack(anchor.getWidth(), anchor.getHeight()) : 0L;
            View root = composeView != null ? composeView.getRootView() : getRootView();
            long placed = positionProvider.calculatePosition(IntOffsets.pack(x, y), anchorSize, IntOffsets.pack(root.getWidth(), root.getHeight()), parentLayoutDirection, size.packed);
            x = IntOffsets.x(placed);
            y = IntOffsets.y(placed);
        }
        this.params.x = x;
        this.params.y = y;
        if (isAttachedToWindow()) {
            this.windowManager.updateViewLayout(this, this.params);
        }
    }
}
