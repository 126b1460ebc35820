/*
 * Tracks one press at a time in press. A touch down starts it, and it ends with ACTION_UP on a
 * release inside the node's bounds, or with ACTION_CANCEL on a release outside, a cancel event, a
 * new down or a detach. Each start and end is emitted into interactionSource as a Pair when a
 * source is set. Keys and touches share clickEnabled as the only gate, and disabling it stops new
 * presses but does not end an open one.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * A clickable node: while enabled, a touch that goes down and comes back up on it, or the Enter,
 * numpad Enter or D-pad centre key, runs onClick. A touch that is down reports a press into
 * interactionSource, ended by a release or a cancel. Its semantics carry the click action,
 * plus what applySemantics adds for subclasses.
 */
public abstract class OptionBase extends FocusNode implements ComposableOwner, Playable, KeyEventHandler {
    public TextShape interactionSource;
    public ValueMapper2 indicationNodeFactory;
    public boolean useLocalIndication;
    public boolean clickEnabled;
    public String onClickLabel;
    public KeyPolicy role;
    public ValueProvider onClick;
    /** The press reported for the touch that is down now, or null. */
    public Pair press;

    public OptionBase(TextShape interactionSource, ValueMapper2 indicationNodeFactory, boolean useLocalIndication,
            boolean clickEnabled, String onClickLabel, KeyPolicy role, ValueProvider onClick) {
        this.interactionSource = interactionSource;
        this.indicationNodeFactory = indicationNodeFactory;
        this.useLocalIndication = useLocalIndication;
        this.clickEnabled = clickEnabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    /** Adds the semantics of a subclass; nothing here. */
    public void applySemantics(SemanticsReceiver receiver) {
    }

    @Override
    public void registerCallback(SemanticsReceiver receiver) {
        // The click action goes into semantics only while enabled, but applySemantics runs either
        // way.
        if (clickEnabled) {
            receiver.set(SemanticsKeys.key, onClick);
        }
        applySemantics(receiver);
    }

    @Override
    public void onBuffer(Frame frame, Buffer2 pass, long size) {
        MotionEvent event = frame.motionEvent;
        // Only the Main pass is handled, and events without a MotionEvent are skipped, which keeps
        // each touch from being handled once per pass.
        if (pass != Buffer2.Main || event == null || !clickEnabled) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startPress(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // An up without a press, for example after a down that arrived while disabled,
                // does nothing.
                if (press != null) {
                    long position = ((PointerChange) frame.changes.get(0)).position;
                    float x = DrawScope.unpackX(position);
                    float y = DrawScope.unpackY(position);
                    // The release position is checked against size, packed as int width high and
                    // height low, with edges counting inside. With size 100x40, a release at (100,
                    // 40) clicks, and one at (101, 0) cancels without a click.
                    boolean inside = x >= 0 && y >= 0 && x <= (int) (size >> 32) && y <= (int) size;
                    // The press ends before onClick runs, so listeners on interactionSource see
                    // the release before any effect of the click.
                    endPress(inside ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL);
                    if (inside) {
                        onClick.getValue();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                halt();
                break;
            default:
                break;
        }
    }

    private void startPress(float x, float y) {
        // A second down while a press is open cancels the old press first, so no press is left
        // without an end.
        if (press != null) {
            endPress(MotionEvent.ACTION_CANCEL);
        }
        // The start pair holds ACTION_DOWN and the position packed through DrawScope.pack.
        Pair started = new Pair(MotionEvent.ACTION_DOWN, DrawScope.pack(x, y));
        if (interactionSource != null) {
            interactionSource.tryEmit(started);
        }
        press = started;
    }

    /** Ends the press with action: ACTION_UP for a release, ACTION_CANCEL for a cancel. */
    private void endPress(int action) {
        Pair started = press;
        // press is cleared before emitting, so a second endPress or halt emits nothing. The end
        // pair wraps the start pair, which ties the two together.
        press = null;
        if (started != null && interactionSource != null) {
            interactionSource.tryEmit(new Pair(action, started));
        }
    }

    @Override
    public void halt() {
        endPress(MotionEvent.ACTION_CANCEL);
    }

    @Override
    public boolean onPreviewKeyEvent(KeyEvent keyEvent) {
        // Preview events are never consumed, so key handling happens only in onKeyEvent.
        return false;
    }

    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {
        int code = keyEvent.getKeyCode();
        boolean clickKey = code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_NUMPAD_ENTER
                || code == KeyEvent.KEYCODE_DPAD_CENTER;
        if (!clickEnabled || !clickKey) {
            return false;
        }
        // Both the down and the up of a click key are consumed, but the click runs only on the up,
        // once per key press.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            onClick.getValue();
        }
        return true;
    }

    @Override
    public void onDetach() {
        // Detaching cancels any open press, so interactionSource never keeps a press that has no
        // end.
        halt();
    }
}
