/*
 * Strategy for popup placement. PopupWindowView.updatePosition calls it with an anchor size of
 * zero when its parent is not a Coordinator.
 */
package unnamed;

/**
 * Places a popup: the packed offset (x high, y low, whole pixels) of its window in the window of
 * its anchor, from the anchor's packed position and size there, the window's packed size, the
 * layout direction and the packed size of the popup's content.
 */
public interface PositionProvider {
    long calculatePosition(long anchorPosition, long anchorSize, long windowSize, LayoutDirection layoutDirection, long popupContentSize);
}
