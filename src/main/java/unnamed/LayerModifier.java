/*
 * A layout node that measures its content with the incoming constraints, reports the content's own
 * size, and places the content through DispatchLambda kind 10 together with this node.
 */
package unnamed;

/**
 * The node of a graphics layer set by a block: its content keeps its size and is placed through
 * the layer, so layerBlock (given a LayerProperties) decides how it is drawn.
 */
public final class LayerModifier extends FocusNode implements MeasurePolicy2 {
    public ActionCallback2 layerBlock;

    public LayerModifier(ActionCallback2 layerBlock) {
        this.layerBlock = layerBlock;
    }

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        // The content is measured with the constraints unchanged, and its size is passed on as it
        // is, with an empty map of extra results.
        MeasureResult placeable = measurable.toDpSize(constraints);
        return scope.measureDefault(placeable.getWidth(), placeable.getHeight(), EmptyMap.INSTANCE,
                new DispatchLambda(placeable, this, (byte) 10));
    }
}
