package unnamed;

/**
 * The pointer input of a slider. A press puts the thumb's pending move at the pointer; lifting it
 * without a drag is a tap, which takes the value there (tapHandler). A pointer moved further than
 * the touch slop drags the thumb with it until lifted, and the gesture's end runs
 * onValueChangeFinished.
 */
public final class SliderInputNode extends FocusNode implements Playable {
    /** How far, in dp, a pointer moves before a press becomes a drag. */
    public static final float TOUCH_SLOP = 8.0F;

    public SliderState state;
    public boolean enabled;
    public ActionCallback2 tapHandler;
    public long pressedId = -1L;
    public boolean dragging;
    public float startX;
    public float lastX;

    @Override
    public void onBuffer(Frame frame, Buffer2 pass, long size) {
        if (!enabled || pass != Buffer2.Main) {
            return;
        }
        for (int i = 0; i < frame.changes.size(); i++) {
            PointerChange change = (PointerChange) frame.changes.get(i);
            float x = DrawScope.unpackX(change.position);
            if (change.pressed && !change.previousPressed) {
                float y = DrawScope.unpackY(change.position);
                if (pressedId == -1L && !change.consumed && x >= 0.0F && y >= 0.0F && x < (int) (size >> 32) && y < (int) size) {
                    pressedId = change.id;
                    startX = x;
                    lastX = x;
                    // The thumb's centre, as updateValue places it: half the thumb in from each end.
                    float inset = state.startInset.getIntValue();
                    state.pressOffset = x - (inset / 2.0F + state.getTruncatedTickFraction() * ((int) (size >> 32) - inset));
                    change.consumed = true;
                }
            } else if (change.id == pressedId) {
                change.consumed = true;
                if (change.pressed) {
                    if (dragging) {
                        state.updateValue(x - lastX);
                    } else if (Math.abs(x - startX) > TOUCH_SLOP * layoutNode.density.getDensity()) {
                        dragging = true;
                        state.draggingState.setValue(Boolean.TRUE);
                        state.updateValue(x - startX);
                    }
                    lastX = x;
                } else if (dragging) {
                    halt();
                } else {
                    pressedId = -1L;
                    tapHandler.invoke(new LongBox(change.position));
                }
            }
        }
    }

    /** Drops the pointer; a drag going on ends as if the pointer were lifted. */
    @Override
    public void halt() {
        pressedId = -1L;
        if (state != null) {
            state.pressOffset = 0.0F;
            if (dragging) {
                dragging = false;
                state.draggingState.setValue(Boolean.FALSE);
                state.scaleCallback.getValue();
            }
        }
    }

    @Override
    public void onDetach() {
        halt();
    }
}
