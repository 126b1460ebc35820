/*
 * Applies a zoom state to a graphics layer each time the block runs, reading both states again on
 * every call.
 */
package unnamed;

/**
 * The graphics-layer block of a zoomable picture: scales it by the scale in viewerState and moves
 * it by the offset (a LongBox) in offsetState.
 */
public final class ToastTransformerT implements ActionCallback2 {
    public final FloatParcelable viewerState;
    public final MutableState offsetState;

    public ToastTransformerT(FloatParcelable viewerState, MutableState offsetState) {
        this.viewerState = viewerState;
        this.offsetState = offsetState;
    }

    @Override
    public Object invoke(Object arg) {
        LayerProperties layer = (LayerProperties) arg;
        float scale = viewerState.getFloatValue();
        // The offset state holds a LongBox whose packedValue carries both coordinates in one long;
        // the two unpack calls split it into the x and y translations.
        long offset = ((LongBox) offsetState.getValue()).packedValue;
        // One factor goes to both axes, so the picture zooms without stretching.
        layer.scaleX = scale;
        layer.scaleY = scale;
        layer.translationX = DrawScope.unpackX(offset);
        layer.translationY = DrawScope.unpackY(offset);
        return Unit.INSTANCE;
    }
}
