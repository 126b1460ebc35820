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
}
