/*
 * Keeps at most one open enter in hover. The first hover enter or move emits a new enter. exit,
 * reached from a hover exit, halt or detach, emits an exit that points to that enter and then
 * clears it.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Tells source when the mouse pointer enters the node, and when it leaves again, the input is
 * cancelled or the node goes away, as HoverInteraction values.
 */
public final class HoverNode extends FocusNode implements Playable {
    public TransitionState source;
    /** The entry told to source while the pointer is over the node, else null. */
    public HoverInteraction hover;

    @Override
    public void onBuffer(Frame frame, Buffer2 pass, long size) {
        if (pass != Buffer2.Main || frame.motionEvent == null) {
            return;
        }
        int action = frame.motionEvent.getActionMasked();
        // The hover == null check means repeated moves emit nothing after the first enter.
        if ((action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_MOVE) && hover == null) {
            hover = new HoverInteraction(null);
            source.getInteractions().emitValue(hover);
        } else if (action == MotionEvent.ACTION_HOVER_EXIT) {
            exit();
        }
    }

    /** Tells source that the pointer left, if it was over the node. */
    public void exit() {
        if (hover != null) {
            source.getInteractions().emitValue(new HoverInteraction(hover));
            // Cleared after emitting, so a second exit, such as halt followed by detach, emits
            // nothing.
            hover = null;
        }
    }

    @Override
    public void halt() {
        exit();
    }

    @Override
    public void onDetach() {
        exit();
    }
}
