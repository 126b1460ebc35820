/*
 * Gives measure receivers two ways to build a result, both of which end in a LayoutResult.
 */
package unnamed;

import java.util.Map;

/**
 * The receiver of a measure pass: measure policies and layout modifiers report their size and
 * how to place their children through measureDefault.
 */
public interface Measurer extends LayoutBase {
    /**
     * A result of width by height whose placement runs placement with a PlacementArea.
     */
    default MeasureResult measureDefault(int width, int height, Map alignmentLines, ActionCallback2 placement) {
        return new LayoutResult(width, height, alignmentLines, placement);
    }

    /** A result of width by height whose placement places its child through the layer that layer sets up. */
    default MeasureResult layoutWithLayer(int width, int height, Map alignmentLines, ActionCallback2 layer, PlacementLambda placement) {
        // The layer is stored on the placement object that was passed in, so one PlacementLambda
        // reused across calls keeps only the last layer.
        placement.layerBlock = layer;
        return measureDefault(width, height, alignmentLines, placement);
    }
}
