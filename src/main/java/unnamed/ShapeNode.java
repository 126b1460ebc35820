/*
 * Tracks one hover at a time. onBuffer reacts only to the Main pass of a frame that carries a
 * motion event, turning hover-enter into emitEnter and hover-exit into invalidate. hoverEnter
 * links the two, so an exit always carries the enter it closes, and halt and onDetach also end an
 * open hover.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Reports hovering into its interaction source (config): a pointer that enters the node emits an
 * enter interaction, one that leaves emits the matching exit. Interactions are pairs of the
 * motion action and, for an exit, the enter it ends.
 */
public final class ShapeNode extends FocusNode implements Playable {
    /**
     * May be null; emits are then skipped, but the hover state is still tracked.
     */
    public TextShape config;
    /** The enter emitted for the pointer hovering now, or null. */
    public Pair hoverEnter;

    @Override
    public void onBuffer(Frame frame, Buffer2 pass, long size) {
        // Other passes and frames without a motion event are ignored, so each event is handled
        // once.
        if (pass != Buffer2.Main || frame.motionEvent == null) {
            return;
        }
        int action = frame.motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            emitEnter();
        } else if (action == MotionEvent.ACTION_HOVER_EXIT) {
            invalidate();
        }
    }

    private void emitEnter() {
        // A second enter while one is open is dropped, which keeps enters and exits paired.
        if (hoverEnter == null) {
            Pair enter = new Pair(MotionEvent.ACTION_HOVER_ENTER, null);
            if (config != null) {
                config.tryEmit(enter);
            }
            // Recorded even when config is null, so a later exit still clears it.
            hoverEnter = enter;
        }
    }

    /** Ends the hover in progress, if any, with an exit interaction. */
    public void invalidate() {
        Pair enter = hoverEnter;
        if (enter != null) {
            if (config != null) {
                // The exit holds the same enter object, so a listener can match the pair by
                // identity.
                config.tryEmit(new Pair(MotionEvent.ACTION_HOVER_EXIT, enter));
            }
            hoverEnter = null;
        }
    }

    @Override
    public void halt() {
        // Halting ends an open hover, so listeners never see an enter without its exit.
        invalidate();
    }

    @Override
    public void onDetach() {
        // Detaching mid-hover still emits the exit for the open enter.
        invalidate();
    }
}
