/*
 * Creates the popup's content view and its PopupWindow together and keeps them in step. place is
 * the one route that shows or moves the window. It works from the content's size, the anchor's
 * size and position, the alignment and the offset. A size change of the content or new parameters
 * through update place the window again. dispose ends both the window and the composition, and
 * stops any later showing.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import java.util.UUID;

/**
 * The window of a popup composable: a PopupWindow over the view that hosts the caller, whose
 * view m composes the content under the caller's recomposer and composition locals. The window is
 * placed by alignment within the host view's bounds and moved by offset (x in the high 32 bits,
 * y in the low, in px); the back key or a touch outside calls onDismiss as the options allow.
 */
public final class s61 implements PopupWindow.OnDismissListener, View.OnLayoutChangeListener {
    public final View anchor;
    public final Density density;
    public final UUID id;
    public final CoroutineScope scope;
    public final PopupWindow window;
    public final Content m;
    public ValueProvider onDismiss;
    public Alignment alignment;
    public long offset;
    public LayoutDirection direction;
    /**
     * dispose sets this before the window is dismissed. It stops place from showing the window
     * again, and stops onDismiss from calling the callback for that dismissal.
     */
    private boolean disposed;

    public s61(ValueProvider onDismiss, Alignment alignment, long offset, View anchor, LayoutDirection direction, Density density,
            UUID id, DialogOptions options, CoroutineScope scope) {
        this.onDismiss = onDismiss;
        this.alignment = alignment;
        this.offset = offset;
        this.anchor = anchor;
        this.direction = direction;
        this.density = density;
        this.id = id;
        this.scope = scope;
        this.m = new Content(anchor.getContext(), this);
        // Listening on the content's layout is how a new content size reaches place.
        this.m.addOnLayoutChangeListener(this);
        // dismissOnBackPress is passed as the window's focusable flag. A focusable PopupWindow
        // takes key events and is dismissed by the back key.
        this.window = new PopupWindow(this.m, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                options.dismissOnBackPress);
        this.window.setOutsideTouchable(options.dismissOnClickOutside);
        // The window reports every dismissal here, including the one dispose causes itself.
        this.window.setOnDismissListener(this);
    }

    /** Takes the newest callback, placement and direction, and moves a shown window to match. */
    public void update(ValueProvider onDismiss, Alignment alignment, long offset, LayoutDirection direction) {
        this.onDismiss = onDismiss;
        this.alignment = alignment;
        this.offset = offset;
        this.direction = direction;
        // A window not yet shown is left for Content.e or a layout change to place, so update
        // never shows it itself.
        if (this.window.isShowing()) {
            place();
        }
    }

    /** Shows the window, or moves it, where its content's size puts it. */
    void place() {
        // Width goes in the high 32 bits and height in the low ones, the packing align takes. The
        // mask keeps the int's sign extension out of the high half.
        long size = ((long) this.m.getWidth() << 32) | (this.m.getHeight() & 0xFFFFFFFFL);
        long space = ((long) this.anchor.getWidth() << 32) | (this.anchor.getHeight() & 0xFFFFFFFFL);
        long aligned = this.alignment.align(size, space, this.direction);
        int[] location = new int[2];
        this.anchor.getLocationInWindow(location);
        // Casting the shifted long to int takes the high half, while the cast of the long itself
        // below keeps the low half. For example, anchor at (10, 50), aligned (100, 80) and offset
        // (0, 8) put the window at (110, 138).
        int x = location[0] + (int) (aligned >> 32) + (int) (this.offset >> 32);
        int y = location[1] + (int) aligned + (int) this.offset;
        if (this.window.isShowing()) {
            // A width and height of -1 keep the window's current size, so it is only moved.
            this.window.update(x, y, -1, -1);
        } else if (!this.disposed && this.anchor.getWindowToken() != null) {
            this.window.showAtLocation(this.anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    /** Closes the window and ends its composition; the popup is gone from the caller's. */
    public void dispose() {
        // disposed is set before dismiss, so the listener call that dismiss makes is ignored. A
        // later layout change then cannot show the window again.
        this.disposed = true;
        this.window.dismiss();
        if (this.m.composition != null) {
            this.m.composition.dispose();
        }
    }

    /** The window closed by the back key or a touch outside. */
    @Override
    public void onDismiss() {
        // Only a dismissal the window makes itself reaches the caller; dispose's own dismissal is
        // filtered out by disposed.
        if (!this.disposed) {
            this.onDismiss.getValue();
        }
    }

    /** A content of a new size is placed again. */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Sizes are compared, not positions. For example, left moving from 0 to 10 with right
        // moving from 100 to 110 keeps the width at 100 and does nothing.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            place();
        }
    }

    /** The view of the popup's content: o holds the content, which e composes once p is set. */
    public static final class Content extends ComposeView {
        /**
         * Holds the content lambda. e reads it, so it must be set before p allows composing.
         */
        public final MutableState o = StateFactoryKt.mutableStateOf(null);
        /**
         * The gate for composing: e does nothing until p is true.
         */
        public boolean p;
        private final s61 layout;

        Content(Context context, s61 layout) {
            super(context);
            this.layout = layout;
        }

        /** Composes under the recomposer and with the composition locals of parent. */
        public void setParentCompositionContext(Composer parent) {
            setParentCompositionContext(parent.recomposer);
            // Keeping the caller's local map lets the popup content see the same composition
            // locals as the place that opened it.
            this.parentLocals = parent.currentLocalMap();
        }

        /** Composes the content and shows the window, once p asks for it. */
        public void e() {
            if (this.p) {
                setContent((ComposableLambda) this.o.getValue());
                this.layout.place();
            }
        }
    }
}
