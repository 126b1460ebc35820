/*
 * Runnable whose action depends on kind; only kind 3 does anything, and target is cast to
 * PreviewTextureView only then.
 */
package unnamed;

/**
 * Posted to the UI thread when a preview's frame size changes (kind 3): hands the new size to the
 * view's PreviewHost and lays the view out again.
 */
public final class ResizeTask implements Runnable {
    public final Object target;
    public final int width;
    public final int height;
    public final byte kind;

    public ResizeTask(Object target, int width, int height, byte kind) {
        this.target = target;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            PreviewTextureView view = (PreviewTextureView) target;
            // The host receives the new size before requestLayout, so the next layout pass can use
            // it.
            view.callback.onPreviewSize(width, height);
            view.requestLayout();
        }
    }
}
